/*
 * Routes an ActionItem to the screen or background task that carries it out. dispatchAction checks
 * moduleId first, then switches on actionType: some types start a task and return at once, others
 * build an Intent. A shared tail fills that Intent with extras and starts it either plainly or for
 * a result, depending on flags. The runAction overloads and runActionWithProgress are the entry
 * points; runActionWithProgress passes flags 1 so results come back to the activity, except for
 * type 4, which shows a spinner and hands form parts to a separate thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.ImageViewerActivity;
import cn.zhui.client2365032.MyApplication;
import cn.zhui.client2365032.PaylistActivity;
import cn.zhui.client2365032.WeShopArgueActivity;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionDispatcher
{
  /**
   * Created with the no-argument constructor, so it is bound to the looper of whichever thread
   * first initialises this class; postToHandler runs its MessageRunnable there.
   */
  static Handler handler = new Handler();

  /**
   * flags picks how a built Intent is started: 0 calls startActivity, and 1 calls
   * startActivityForResult with request code 60234, which needs context to be an Activity. Any
   * other value builds the Intent but starts nothing. suffix is appended to actionParam only on
   * the copy sent to in-app screens.
   */
  private static void dispatchAction(Context context, ActionItem item, String suffix, int flags, InnerItem sourceInner)
  {
    // A positive moduleId overrides actionType entirely: the module page is loaded and no switch
    // case runs.
    if (item.moduleId > 0)
    {
      new ModulePageLoadTask(context, item, suffix, flags, sourceInner, null, null).execute();
      return;
    }
    // intent stays null for cases that need no activity; flag marks in-app targets that get the
    // full set of ActionItem extras, while false targets get only InnerItem and the fixed flags
    // set in the tail.
    Intent intent;
    boolean flag;
    switch (item.actionType)
    {
    case 1:
      new Type1ActionTask(context, item, suffix, flags, sourceInner, null, null).execute();
      return;
    case 2:
      new Type2ActionTask(context, item, suffix, flags, sourceInner, null, null).execute();
      return;
    case 3:
      new Type3ActionTask(context, item, suffix, 0, flags, sourceInner, null, null).execute();
      return;
    case 10:
    case 211: // a receiver address to add
    case 236: // the shop login
    case 200006: // an evaluation
    case 200009: // my orders
      // These types all open BaseActivity and take the flag path, so they receive the copied
      // ActionItem and the separate ID extras.
      intent = new Intent(context, BaseActivity.class);
      flag = true;
      break;
    case 11:
      intent = new Intent(context, ImageViewerActivity.class);
      flag = true;
      break;
    case 14:
    {
      // Every occurrence of the &PackageID= prefix is removed, leaving the package name; for
      // example "&PackageID=a.b" gives "a.b".
      String packageName = item.actionParam.replace("&PackageID=", "");
      Intent launcherIntent = new Intent("android.intent.action.MAIN", null);
      launcherIntent.addCategory("android.intent.category.LAUNCHER");
      PageLoader.log("CheckNewService", packageName);
      // Lists every activity on the device that answers MAIN with the LAUNCHER category; the first
      // whose package matches wins, and its class name is used to launch that app directly.
      List<ResolveInfo> localList = context.getPackageManager().queryIntentActivities(launcherIntent, 0);
      int i = 0;
      String className;
      // find the launcher activity of the requested package
      while (true)
      {
        if (i >= localList.size())
        {
          className = "";
          break;
        }
        PageLoader.log("CheckNewService", localList.get(i).activityInfo.packageName);
        if (localList.get(i).activityInfo.packageName.equals(packageName))
        {
          className = localList.get(i).activityInfo.name;
          break;
        }
        i++;
      }
      // No installed launcher activity matched, so the action falls back to an in-app BaseActivity
      // screen with the usual extras.
      if (className.equals(""))
      {
        intent = new Intent(context, BaseActivity.class);
        flag = true;
        break;
      }
      intent = new Intent();
      intent.setClassName(packageName, className);
      flag = false;
      break;
    }
    case 15:
    {
      intent = new Intent(context, PaylistActivity.class);
      Bundle localBundle3 = new Bundle();
      localBundle3.putSerializable("ActionItem", item);
      intent.putExtras(localBundle3);
      flag = true;
      break;
    }
    case 16:
      intent = null;
      flag = false;
      break;
    case 100:
      // sourceId holds the number; DIAL opens the dialer with it filled in and does not place the
      // call.
      intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + item.sourceId));
      flag = false;
      break;
    case 101:
    case 102:
      // sourceId is parsed as a URI and handed to whatever app views it.
      intent = new Intent("android.intent.action.VIEW");
      intent.setData(Uri.parse(item.sourceId));
      flag = false;
      break;
    case 103:
    {
      intent = new Intent(context, CaptureActivity.class);
      Bundle localBundle2 = new Bundle();
      localBundle2.putSerializable("ActionItem", item);
      intent.putExtras(localBundle2);
      flag = true;
      break;
    }
    case 104:
    case 105:
      // When wxApi is null the share still runs; only a known-missing app shows the message and
      // stops. context is cast to Activity here, so this path needs an Activity.
      if ((MyApplication.wxApi != null) && (!MyApplication.wxApi.isWXAppInstalled()))
      {
        postToHandler((Activity)context, context.getString(R.string.wx_not_installed), null);
        return;
      }
      // The last argument is true for type 105 and false for 104; the share content comes from the
      // item's image URL, sourceId, description and title.
      new WebpageShareTask(item.imageUrl, item.sourceId, item.description, item.title, item.actionType == 105).execute();
      return;
    case 202:
      new Type202ActionTask(context, item, flags, sourceInner, null, null).execute();
      return;
    case 210:
      new Type210ActionTask(context, item, flags, sourceInner, null, null).execute();
      return;
    case 220:
      new LoadCommentsTask(context, item, flags, sourceInner, null, null).execute();
      return;
    case 230:
      new Type230ActionTask(context, item, flags, sourceInner, null, null).execute();
      return;
    case 231:
      new Type231ActionTask(context, item).execute();
      return;
    case 232:
      new Type232ActionTask(context, item, flags, sourceInner, null, null).execute();
      return;
    case 233:
      new Type233ActionTask(context, item, flags, sourceInner, null, null).execute();
      return;
    case 234:
    {
      Intent resultIntent = new Intent(context, BaseActivity.class);
      resultIntent.putExtra("ActionItem", item);
      ((Activity)context).startActivityForResult(resultIntent, 60235);
      return;
    }
    case 235:
      new Type235ActionTask(context, item).execute();
      return;
    case 237:
      new Type237ActionTask(context, item).execute();
      return;
    case 238:
      new Type238ActionTask(context, item, 0, null, null, null).execute();
      return;
    case 240:
      new Type240ActionTask(context, item, flags, sourceInner, null, null).execute();
      return;
    case 241:
      new Type241ActionTask(context, item, flags, sourceInner, null, null).execute();
      return;
    case 244:
    case 245:
      // Only the ActionItem is added here; since flag is false, the tail adds InnerItem and the
      // fixed flags but not the suffixed copy.
      intent = new Intent(context, WeShopArgueActivity.class);
      intent.putExtra("ActionItem", item);
      flag = false;
      break;
    case 250:
      new Type250ActionTask(context, item, flags, sourceInner, null, null).execute();
      return;
    case 200008:
      new Type200008ActionTask(context, item, flags, sourceInner, null, null).execute();
      return;
    default:
      intent = null;
      flag = false;
      break;
    }
    // Cases 16 and default leave intent null, so nothing is started for them.
    if (intent != null)
    {
      intent.putExtra("InnerItem", sourceInner);
      if (flag)
      {
        // The ActionItem extra gets the suffixed actionParam through the copy; for example,
        // "&id=5" with suffix "&p=2" gives "&id=5&p=2".
        ActionItem localActionItem = item.copy();
        localActionItem.actionParam = (item.actionParam + suffix);
        intent.putExtra("ActionItem", localActionItem);
        intent.putExtra("ZID", item.zid);
        intent.putExtra("ActionID", item.actionId);
        intent.putExtra("SourceID", item.sourceId);
        intent.putExtra("ActionParam", item.actionParam);
        // setFlags replaces any earlier flags; NO_HISTORY keeps the screen out of the back stack
        // once the user leaves it.
        if (!item.keepHistory)
          intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        if (!item.modal);
      }
      else
      {
        intent.setFlags(10239);
      }
      if (flags == 0)
        context.startActivity(intent);
      else if (flags == 1)
        ((Activity)context).startActivityForResult(intent, 60234);
    }
  }

  /**
   * With an Activity the call goes through runActionWithProgress, so results return to it (flags
   * 1) and type 4 form submission is possible; it always returns 0.
   */
  public static int runAction(Activity activity, ActionItem item, InnerItem sourceInner)
  {
    return runActionWithProgress(activity, item, "", null, sourceInner);
  }

  /**
   * With a plain Context the intent is started without expecting a result (flags 0); type 4 gets
   * no form handling here and falls to the default case, starting nothing.
   */
  public static int runAction(Context context, ActionItem item, InnerItem sourceInner)
  {
    dispatchAction(context, item, "", 0, sourceInner);
    return 0;
  }

  public static int runActionWithProgress(Activity activity, ActionItem item, String suffix, FormFilePart[] formParts, InnerItem sourceInner)
  {
    if (item.actionType != 4)
    {
      dispatchAction(activity, item, suffix, 1, sourceInner);
    }
    else if (item.actionType == 4)
    {
      // Type 4 is a form submission: a cancellable spinner is shown and passed to FormSubmitThread
      // together with the form parts, suffix and InnerItem.
      ProgressDialog progressDialog = new ProgressDialog(activity);
      progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      progressDialog.setMessage(activity.getString(R.string.submitting));
      progressDialog.setCancelable(true);
      progressDialog.setCanceledOnTouchOutside(true);
      progressDialog.show();
      new FormSubmitThread(formParts, activity, item, suffix, sourceInner, progressDialog).start();
    }
    return 0;
  }

  public static void showActionChooser(Activity activity, ArrayList items, InnerItem sourceInner)
  {
    // One extra slot holds the Cancel label, so n items give n+1 labels with Cancel at index n;
    // for example, two items give [title0, title1, Cancel]. Each element must be an ActionItem, or
    // the cast throws.
    CharSequence[] labels = new CharSequence[1 + items.size()];
    for (int i = 0; i < items.size(); i++)
      labels[i] = ((ActionItem)items.get(i)).title;
    labels[(-1 + labels.length)] = activity.getString(R.string.cancel);
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(activity.getString(R.string.action_chooser_title));
    builder.setItems(labels, new ActionChooserListener(labels, activity, items, sourceInner));
    // Any exception from showing the dialog is swallowed, so the chooser simply does not appear.
    try
    {
      builder.create().show();
      return;
    }
    catch (Exception localException)
    {
    }
  }

  public static void fetchById(Activity activity, long id)
  {
    new FetchByIdTask(activity).execute(new Long[] { Long.valueOf(id) });
  }

  public static void fetchByName(Activity activity, String name, String value)
  {
    // The value goes first and the name second in the task's arguments, the reverse of this
    // method's parameter order.
    new FetchByNameTask(activity).execute(value, name);
  }

  /**
   * Lets code on other threads report to the handler's thread; result may be null, as on the type
   * 104/105 path.
   */
  static void postToHandler(Activity activity, String message, LoadResult result)
  {
    handler.post(new MessageRunnable(result, activity, message));
  }
}
