/*
 * OK handler of the exit dialog raised by HtmlTouchListener: it marks the activity's result OK,
 * finishes every activity tracked by the application's activity manager, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2365032.MyApplication;

final class BrowserExitDialogListener
  implements DialogInterface.OnClickListener
{
  private HtmlTouchListener listener;

  BrowserExitDialogListener(HtmlTouchListener paramHtmlTouchListener)
  {
    this.listener = paramHtmlTouchListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.listener.activity.setResult(Activity.RESULT_OK);
    MyApplication.activityManager.finishAll();
    System.exit(0);
  }
}
