/*
 * Click handler that opens or closes the activity's sliding menu by toggling it on each click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.BaseActivity;

public final class PanelToggleClickListener
  implements View.OnClickListener
{
  private BaseActivity activity;

  public PanelToggleClickListener(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.slidingMenu.toggle();
  }
}
