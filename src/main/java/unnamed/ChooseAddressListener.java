package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopOrderCartView;

public final class ChooseAddressListener implements View.OnClickListener {
    private WeShopOrderCartView view;

    public ChooseAddressListener(WeShopOrderCartView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Dispatches b's g with a null third argument.
        ActionDispatcher.a(WeShopOrderCartView.a(this.view), WeShopOrderCartView.b(this.view).g, null);
    }
}
