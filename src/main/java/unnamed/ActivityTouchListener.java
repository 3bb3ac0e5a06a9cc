/*
 * Forwards every touch reported through TouchCallback to the wrapped BaseActivity's
 * onScreenTouched, ignoring the event's details.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2365032.BaseActivity;

public final class ActivityTouchListener
  implements TouchCallback
{
  private BaseActivity activity;

  public ActivityTouchListener(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  @Override
  public final void handleTouch(MotionEvent paramMotionEvent)
  {
    this.activity.onScreenTouched();
  }
}
