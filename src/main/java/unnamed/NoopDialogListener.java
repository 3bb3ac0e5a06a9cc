/*
 * Dialog button handler that does nothing itself; the dialog still closes, because AlertDialog
 * buttons dismiss on click.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.BaseActivity;

public final class NoopDialogListener
  implements DialogInterface.OnClickListener
{
  public NoopDialogListener(BaseActivity paramBaseActivity)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
