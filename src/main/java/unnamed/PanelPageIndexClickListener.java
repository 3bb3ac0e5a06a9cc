package unnamed;

import android.view.View;

import cn.zhui.client2365032.BaseActivity;

/**
 * A page's row in the side panel: shows the page index fixed at construction, as
 * PageIndexClickListener does for its tab.
 */
public final class PanelPageIndexClickListener
  implements View.OnClickListener
{
  private BaseActivity activity;
  private int index;

  public PanelPageIndexClickListener(BaseActivity activity, int index)
  {
    this.activity = activity;
    this.index = index;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.showPage(this.index, true);
  }
}
