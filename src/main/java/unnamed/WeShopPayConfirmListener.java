package unnamed;

import android.app.AlertDialog;
import android.view.View;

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
    new AlertDialog.Builder(this.activity).setIcon(2130837643).setTitle(2131165220).setMessage(2131165372).setPositiveButton(2131165217, new WeShopPayOkListener(this)).setNegativeButton(2131165218, null).show();
  }
}
