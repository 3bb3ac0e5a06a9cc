/*
 * Click handler that asks for confirmation that payment is done. OK runs WeShopPayOkListener;
 * Cancel has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.WeShopPayActivity;

public final class WeShopPayConfirmListener
  implements View.OnClickListener
{
  final WeShopPayActivity activity;

  public WeShopPayConfirmListener(WeShopPayActivity paramWeShopPayActivity)
  {
    this.activity = paramWeShopPayActivity;
  }

  public final void onClick(View paramView)
  {
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon).setTitle(R.string.dialog_title).setMessage(R.string.pay_done_confirm).setPositiveButton(R.string.ok, new WeShopPayOkListener(this)).setNegativeButton(R.string.cancel, null).show();
  }
}
