/*
 * Click listener for order submission: with a receiver id other than 0 it shows the progress
 * dialog and posts SubmitOrderStarter to the cart view's handler, and with 0 it shows a prompt.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopOrderCartView;

public final class SubmitOrderListener implements View.OnClickListener {
    final WeShopOrderCartView view;

    public SubmitOrderListener(WeShopOrderCartView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Submission requires a receiver. Otherwise the user is asked to fill in a delivery
        // address.
        if (WeShopOrderCartView.getReceiverId(this.view) != 0) {
            WeShopOrderCartView.getProgressDialog(this.view).show();
            WeShopOrderCartView.getHandler(this.view).post(new SubmitOrderStarter(this));
        } else {
            WeShopOrderCartView.showMessage(this.view, WeShopOrderCartView.getActivity(this.view), "请填写收货地址！");
        }
    }
}
