/*
 * Submit click handler that shows the activity's progress dialog, then runs WeShopArgueSubmitTask
 * on a new thread, which reaches the activity through this listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.WeShopArgueActivity;

public final class WeShopArgueSubmitListener
  implements View.OnClickListener
{
  final WeShopArgueActivity activity;

  public WeShopArgueSubmitListener(WeShopArgueActivity paramWeShopArgueActivity)
  {
    this.activity = paramWeShopArgueActivity;
  }

  public final void onClick(View paramView)
  {
    WeShopArgueActivity.getProgressDialog(this.activity).show();
    new Thread(new WeShopArgueSubmitTask(this)).start();
  }
}
