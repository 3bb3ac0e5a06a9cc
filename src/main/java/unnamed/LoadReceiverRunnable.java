/*
 * Background work for checkout: it loads the saved receiver address, opens the receiver screen
 * with it, and closes the progress dialog shown by the listener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.view.WeShopOrderCartView;

/**
 * Loads the receiver with PageLoader.loadReceiverAddress, then starts action 210 with it under request code 60234.
 */
final class LoadReceiverRunnable implements Runnable {
    /**
     * The cart view is reached through this listener's view field.
     */
    private CheckoutClickListener listener;

    LoadReceiverRunnable(CheckoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            Context context = WeShopOrderCartView.getActivity(this.listener.view);
            ReceiverAddress receiver = PageLoader.loadReceiverAddress(context);
            Intent intent = new Intent(WeShopOrderCartView.getActivity(this.listener.view), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 210;
            intent.putExtra("ReceiverInfo", receiver);
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(this.listener.view).startActivityForResult(intent, 60234);
            // Dismissed after the screen is started; if anything above throws, the catch dismisses
            // it instead, so both paths close it.
            WeShopOrderCartView.getProgressDialog(this.listener.view).dismiss();
        } catch(Exception e) {
            e.printStackTrace();
            WeShopOrderCartView.getProgressDialog(this.listener.view).dismiss();
        }
    }
}
