package unnamed;

import cn.zhui.client2365032.view.WeShopOrderCartView;

final class SubmitResultRunnable implements Runnable {
    private SubmitOrderRunnable parent;
    private SubmitResponse result;

    SubmitResultRunnable(SubmitOrderRunnable parent, SubmitResponse result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        // Shows the response's failure text a.b through WeShopOrderCartView.a.
        WeShopOrderCartView.a(this.parent.parent.a.view, WeShopOrderCartView.a(this.parent.parent.a.view), this.result.a.b);
    }
}
