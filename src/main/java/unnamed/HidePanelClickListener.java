/*
 * Click handler that hides the activity's panelView with GONE, so the panel also gives up its
 * layout space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.BaseActivity;

public final class HidePanelClickListener
  implements View.OnClickListener
{
  private BaseActivity activity;

  public HidePanelClickListener(BaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.panelView.setVisibility(View.GONE);
  }
}
