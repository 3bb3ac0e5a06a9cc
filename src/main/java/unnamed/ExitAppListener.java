/*
 * Dialog handler that exits the whole app from the HTML view: it sets RESULT_OK, asks the
 * application's activity manager to finish all activities, then calls System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2365032.HtmlModeActivity;
import cn.zhui.client2365032.MyApplication;

public final class ExitAppListener
  implements DialogInterface.OnClickListener
{
  private HtmlModeActivity activity;

  public ExitAppListener(HtmlModeActivity paramHtmlModeActivity)
  {
    this.activity = paramHtmlModeActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.setResult(Activity.RESULT_OK);
    MyApplication.activityManager.finishAll();
    System.exit(0);
  }
}
