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
        // Submission requires h to be set. Otherwise the user is asked to fill in a delivery
        // address.
        if (WeShopOrderCartView.b(this.view).h != null) {
            // The dialog is shown before the submit is posted. SubmitOrderRunnable dismisses it on
            // every path.
            WeShopOrderCartView.c(this.view).show();
            WeShopOrderCartView.h(this.view).post(new SubmitOrderStarter(this));
        } else {
            WeShopOrderCartView.a(this.view, WeShopOrderCartView.a(this.view), "请填写收货地址！");
        }
    }
}
