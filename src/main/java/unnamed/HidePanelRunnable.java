/*
 * Runnable that hides the activity's panelView with GONE; being a view change, it must run on the
 * UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.BaseActivity;

public final class HidePanelRunnable
  implements Runnable
{
  private BaseActivity activity;

  public HidePanelRunnable(BaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.panelView.setVisibility(View.GONE);
  }
}
