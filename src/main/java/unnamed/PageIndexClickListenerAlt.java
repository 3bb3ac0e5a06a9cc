package unnamed;

import android.view.View;

import cn.zhui.client2365032.BaseActivity;

/**
 * Behaves the same as PageIndexClickListener: shows the page index fixed at construction.
 */
public final class PageIndexClickListenerAlt
  implements View.OnClickListener
{
  private BaseActivity activity;
  private int index;

  public PageIndexClickListenerAlt(BaseActivity paramBaseActivity, int paramInt)
  {
    this.activity = paramBaseActivity;
    this.index = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.showPage(this.index, true);
  }
}
