/*
 * Dialog button handler that only dismisses the dialog; the BaseActivity passed to the constructor
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.BaseActivity;

public final class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  public DismissDialogListener(BaseActivity paramBaseActivity)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
