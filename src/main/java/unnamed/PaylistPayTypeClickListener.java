/*
 * Starts payment for the tapped pay-type row by reading its logoType at click time and running
 * PaylistPayTask with the activity's ActionItem. Type 1 runs only after NetworkChecker passes and
 * shows no dialog here. Type 2 skips the network check, but first shows a pay_in_progress
 * ProgressDialog and stores it on the activity. Other types are ignored.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.PaylistActivity;

final class PaylistPayTypeClickListener
  implements View.OnClickListener
{
  private PaylistPayTypeAdapter adapter;
  private int position;

  PaylistPayTypeClickListener(PaylistPayTypeAdapter paramPaylistPayTypeAdapter, int paramInt)
  {
    this.adapter = paramPaylistPayTypeAdapter;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    switch (((PaylistPayType)this.adapter.items.get(this.position)).logoType)
    {
    case 1:
      if (new NetworkChecker(this.adapter.activity).check())
        new PaylistPayTask(this.adapter.activity, this.adapter.activity.actionItem, this.adapter.context, ((PaylistPayType)this.adapter.items.get(this.position)).logoType).execute();
      break;
    case 2:
      PaylistActivity localPaylistActivity = this.adapter.activity;
      ProgressDialog localProgressDialog = ProgressDialog.show(localPaylistActivity, "", this.adapter.activity.getString(R.string.pay_in_progress));
      PaylistActivity.setProgressDialog(localPaylistActivity, localProgressDialog);
      new PaylistPayTask(this.adapter.activity, this.adapter.activity.actionItem, this.adapter.context, ((PaylistPayType)this.adapter.items.get(this.position)).logoType).execute();
      break;
    default:
      break;
    }
  }
}
