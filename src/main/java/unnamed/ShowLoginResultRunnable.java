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
        // Runs on the thread of the handler from getUiHandler and passes the status message to
        // WeShopLoginView.showMessage.
        WeShopLoginView.showMessage(this.parent.listener.view, WeShopLoginView.getActivity(this.parent.listener.view), this.result.message);
    }
}
