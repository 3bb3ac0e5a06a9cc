/*
 * Click listener that runs the action stored in the cart view's order info through
 * ActionDispatcher.runAction, with the view's activity as context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopOrderCartView;

public final class ChooseAddressListener implements View.OnClickListener {
    /**
     * The order info is read on each click, not at construction.
     */
    private WeShopOrderCartView view;

    public ChooseAddressListener(WeShopOrderCartView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Runs the order's address action with no inner item.
        ActionDispatcher.runAction(WeShopOrderCartView.getActivity(this.view), WeShopOrderCartView.getOrderInfo(this.view).action, null);
    }
}
