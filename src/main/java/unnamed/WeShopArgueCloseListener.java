/*
 * Click handler that finishes the WeShopArgueActivity it was built with, setting no result and
 * submitting nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.WeShopArgueActivity;

public final class WeShopArgueCloseListener
  implements View.OnClickListener
{
  private WeShopArgueActivity activity;

  public WeShopArgueCloseListener(WeShopArgueActivity paramWeShopArgueActivity)
  {
    this.activity = paramWeShopArgueActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
