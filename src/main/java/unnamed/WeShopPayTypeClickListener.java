/*
 * Starts payment for the tapped WeShop pay-type row. It reads the row's logoType at click time and
 * runs WeShopPayTask with the activity's TIDs string and TID. Type 1 requires NetworkChecker to
 * pass and shows no dialog here. Type 2 skips the network check but shows and stores a
 * pay_in_progress ProgressDialog first. Other values do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.WeShopPayActivity;

final class WeShopPayTypeClickListener
  implements View.OnClickListener
{
  private WeShopPayTypeAdapter adapter;
  private int position;

  WeShopPayTypeClickListener(WeShopPayTypeAdapter paramWeShopPayTypeAdapter, int paramInt)
  {
    this.adapter = paramWeShopPayTypeAdapter;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    switch (((WeShopPayType)this.adapter.items.get(this.position)).logoType)
    {
    case 1:
      if (new NetworkChecker(this.adapter.activity).check())
        new WeShopPayTask(this.adapter.activity, WeShopPayActivity.getTids(this.adapter.activity), WeShopPayActivity.getTid(this.adapter.activity), this.adapter.context, ((WeShopPayType)this.adapter.items.get(this.position)).logoType).execute();
      break;
    case 2:
      WeShopPayActivity localWeShopPayActivity = this.adapter.activity;
      // The dialog is stored before execute(), so it is already set when the task's onPostExecute
      // calls dismissProgress.
      ProgressDialog localProgressDialog = ProgressDialog.show(localWeShopPayActivity, "", this.adapter.activity.getString(R.string.pay_in_progress));
      WeShopPayActivity.setProgressDialog(localWeShopPayActivity, localProgressDialog);
      new WeShopPayTask(this.adapter.activity, WeShopPayActivity.getTids(this.adapter.activity), WeShopPayActivity.getTid(this.adapter.activity), this.adapter.context, ((WeShopPayType)this.adapter.items.get(this.position)).logoType).execute();
      break;
    default:
      break;
    }
  }
}
