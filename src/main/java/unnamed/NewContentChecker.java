/*
 * Runs once on its own thread. It asks the server for content newer than the last seen ID and
 * posts a status-bar notification when any is found. The last ID is read from the app's
 * preferences and written back after a successful reply, so the next check starts from it. Tapping
 * the notification opens AlarmAlert with the result details as extras. The notification is posted
 * through the receiver's notification manager. Any exception is caught and logged, which ends the
 * check at that point.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.AlarmAlert;
import cn.zhui.client2365032.CheckAlarmReceiver;

/**
 * A thread to check for new content. If new content is found,
 * a status bar notification is posted.
 *
 */
public final class NewContentChecker
    extends Thread
{
    /** The notification channel CheckAlarmReceiver creates. */
    public static final String CHANNEL = "new_content";

    /**
     * The receiver that owns us.
     * */
    private CheckAlarmReceiver receiver;

    /**
     * The context we are using.
     * */
    private Context context;

    /**
     * The receiver provides notificationManager. The context is used for preferences, server
     * settings, the HTTP request and building the notification.
     */
    public NewContentChecker(final CheckAlarmReceiver rec, final Context ctx)
    {
        super();
        receiver = rec;
        context = ctx;
    }

    @Override
    public final void run()
    {
        try
        {
            PageLoader.log("CheckNewService", "Checking new content...");
            SharedPreferences preferences = context.getSharedPreferences(
					"cn.zhui.client2365032_preferences",
					Context.MODE_PRIVATE);
            boolean vibrate = preferences.getBoolean("vibrate", false);
            // With no stored ID the default is "0", so the first request sends LastID=0.
            String lastID = preferences.getString("lastID", "0");
            String url = ServerConfig.getServerUrl(context, "") + 
            	"/content/NewCheck." + ServerConfig.pageExtension + "?ZID=" + 0 + "&LastID=" + lastID + ServerConfig.getCommonParams(context);
            NewCheckResult r = new NewCheckResult(HttpClient.request(context, url, 0, false, true));
            NewContentInfo info = new NewContentInfo();
            info.newContent = r.content;
            info.zhuiType = r.zhuiType;
            info.zhuiId = r.zhuiId;
            PageLoader.log("CheckNewService", "OK,LastID:" + r.lastId + ",newCount:" + r.newCount);
            // Nothing is stored or shown unless the result status reports success.
            if (r.status.success)
            {
                // A non-numeric ID makes parseLong throw, which ends the check in the catch before
                // anything is stored.
                info.newLastId = Long.parseLong(r.lastId);
                // An ID of "0" is not saved, so the stored ID stays as it was for the next check.
                if (!(r.lastId).equals("0") && !(r.lastId).equals(""))
                {
                	lastID = r.lastId;
                	SharedPreferences.Editor sp = preferences.edit();
        			sp.putString("lastID", lastID);
        			sp.commit();
                }
            	int newCount = r.newCount;
            	PageLoader.log("CheckNewService", "OK,LastID:" + lastID + ",newCount:" + newCount);
            	// A count of zero ends the check with no notification, though a new ID may already
            	// have been committed.
            	if (newCount == 0)
            		return;
            	// Adds to a static total on CheckAlarmReceiver that carries over between checks.
            	CheckAlarmReceiver.totalNewCount += newCount;
                CharSequence tickerText = context.getString(R.string.app_name);
                long when = System.currentTimeMillis();
                CharSequence contentTitle = context.getString(R.string.notify_title_prefix) +
                    context.getString(R.string.app_name) +
                    context.getString(R.string.notify_title_suffix);
                CharSequence contentText = r.content;
                // SCID and SoftID come from info as constructed, because neither is set here.
                Intent notificationIntent = new Intent(context, AlarmAlert.class);
                Bundle bn = new Bundle();
                bn.putInt("SCID", info.scid);
                bn.putInt("SoftID", info.softId);
                bn.putLong("NewLastID", info.newLastId);
                bn.putString("NewContent", info.newContent);
                bn.putInt("ZhuiType", info.zhuiType);
                bn.putInt("ZhuiID", info.zhuiId);
                notificationIntent.putExtras(bn);
                PendingIntent contentIntent =
                    PendingIntent.getActivity(context, 0, notificationIntent, 0);

                // Notification.Builder with a channel ID needs API 26 or later. The CHANNEL
                // channel is created by CheckAlarmReceiver.
                final Notification noti = new Notification.Builder(context, CHANNEL)
                    .setSmallIcon(R.drawable.icon)
                    .setTicker(tickerText)
                    .setWhen(when)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setContentIntent(contentIntent)
                    .build();
                
                // Sound is always added, vibration only when the preference is on, and auto-cancel
                // removes the notification once it is tapped.
                noti.defaults |= Notification.DEFAULT_SOUND;   //使用默认的提示音
                if (vibrate)
                	noti.defaults |= Notification.DEFAULT_VIBRATE; // 使用默认的震动.需要申请android.permission.VIBRATE权限.
                noti.flags |= Notification.FLAG_AUTO_CANCEL;
                PageLoader.log("CheckNewService", "Ready notify:" + newCount);
                // The fixed ID 1 makes a newer notification replace the earlier one instead of
                // adding a second.
                receiver.notificationManager.notify(1, noti);
            }
        }
        catch (Exception ex)
        {
            PageLoader.log("CheckNewService", "error2:" + ex.getMessage());
        }
    }
}
