/*
 * Dialog button handler that dismisses the dialog and finishes PaylistActivity, returning the
 * activity's ActionItem uiControl value as the activity result code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.PaylistActivity;

public final class PaylistDismissListener
  implements DialogInterface.OnClickListener
{
  private PaylistActivity activity;

  public PaylistDismissListener(PaylistActivity paramPaylistActivity)
  {
    this.activity = paramPaylistActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    this.activity.setResult(this.activity.actionItem.uiControl);
    this.activity.finish();
  }
}
