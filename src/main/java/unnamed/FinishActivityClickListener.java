/*
 * Click handler that closes the given BaseActivity by calling finish.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.BaseActivity;

public final class FinishActivityClickListener
  implements View.OnClickListener
{
  private BaseActivity activity;

  public FinishActivityClickListener(BaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
