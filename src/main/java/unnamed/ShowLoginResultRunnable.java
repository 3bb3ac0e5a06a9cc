package unnamed;

import cn.zhui.client2365032.view.WeShopLoginView;

final class ShowLoginResultRunnable implements Runnable {
    private SendPhoneCodeRunnable parent;
    private LoadResult result;

    ShowLoginResultRunnable(SendPhoneCodeRunnable parent, LoadResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        // Runs on the thread of the handler from c and passes the status text b to
        // WeShopLoginView.a.
        WeShopLoginView.a(this.parent.listener.view, WeShopLoginView.b(this.parent.listener.view), this.result.b);
    }
}
