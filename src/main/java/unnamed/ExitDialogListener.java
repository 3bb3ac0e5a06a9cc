/*
 * OK handler for BackNavClickListener's exit dialog: it reaches the activity through that
 * listener, sets RESULT_OK, finishes all tracked activities and terminates the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2365032.MyApplication;

final class ExitDialogListener
  implements DialogInterface.OnClickListener
{
  private BackNavClickListener listener;

  ExitDialogListener(BackNavClickListener paramBackNavClickListener)
  {
    this.listener = paramBackNavClickListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.listener.activity.setResult(Activity.RESULT_OK);
    MyApplication.activityManager.finishAll();
    System.exit(0);
  }
}
