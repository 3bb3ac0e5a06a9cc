/*
 * Touch listener that notifies the sliding menu on every panel touch and returns false, so the
 * touched view still receives and handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2365032.BaseActivity;

public final class PanelTouchListener
  implements View.OnTouchListener
{
  private BaseActivity activity;

  public PanelTouchListener(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.activity.slidingMenu.onPanelTouch();
    return false;
  }
}
