/*
 * On each alarm broadcast, reads an hour window from the app's preferences and ignores broadcasts
 * outside it; otherwise it ensures the notification channel exists, then starts a
 * NewContentChecker with this receiver and the context.
 */
package cn.zhui.client2365032;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.NewContentChecker;

/** The alarm CheckNewService sets: runs NewContentChecker within the hours from starttime to endtime. */
public class CheckAlarmReceiver extends BroadcastReceiver {
	public static int totalNewCount;
	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences("cn.zhui.client2365032_preferences", Context.MODE_PRIVATE);
		// Both bounds are stored as strings, so a non-numeric value makes parseInt throw here.
		int start = Integer.parseInt(prefs.getString("starttime", "0"));
		int end = Integer.parseInt(prefs.getString("endtime", "24"));
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// When start is greater than end the window wraps past midnight: with start 22 and end 6,
		// hours 23 and 3 pass but hour 12 returns; the defaults 0 and 24 never skip.
		if (start <= end ? hour < start || hour >= end : hour < start && hour >= end)
			return;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.createNotificationChannel(new NotificationChannel(NewContentChecker.CHANNEL,
				context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		new NewContentChecker(this, context).start();
	}
}
