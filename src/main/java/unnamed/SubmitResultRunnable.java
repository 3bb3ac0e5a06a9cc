/*
 * Posted to the cart view's handler after a failed submission; it reaches the view through
 * SubmitOrderRunnable and its SubmitOrderStarter parent.
 */
package unnamed;

import cn.zhui.client2365032.view.WeShopOrderCartView;

final class SubmitResultRunnable implements Runnable {
    private SubmitOrderRunnable parent;
    private OrderSubmitResult result;

    SubmitResultRunnable(SubmitOrderRunnable parent, OrderSubmitResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        // Shows the response's failure message through WeShopOrderCartView.showMessage.
        WeShopOrderCartView.showMessage(this.parent.parent.listener.view, WeShopOrderCartView.getActivity(this.parent.parent.listener.view), this.result.status.message);
    }
}
