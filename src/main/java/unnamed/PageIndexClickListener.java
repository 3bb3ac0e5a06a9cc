/*
 * Click handler bound to one page index at construction; each click calls the activity's showPage
 * with that index and true.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.BaseActivity;

public final class PageIndexClickListener
  implements View.OnClickListener
{
  private BaseActivity activity;
  private int index;

  public PageIndexClickListener(BaseActivity paramBaseActivity, int paramInt)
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
