package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.view.WeShopOrderCartView;

public final class CheckoutClickListener implements View.OnClickListener {
    final WeShopOrderCartView view;

    public CheckoutClickListener(WeShopOrderCartView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is shown before branching. The first branch dismisses it directly, and
        // LoadReceiverRunnable dismisses it on both of its paths.
        WeShopOrderCartView.getProgressDialog(this.view).show();
        // Without a saved receiver, the receiver screen opens at once as a first entry (action 211, IsFirst
        // true). With one, the saved receiver is loaded on a new thread first.
        if (!WeShopOrderCartView.getOrderInfo(this.view).hasReceiver) {
            Intent intent = new Intent(WeShopOrderCartView.getActivity(this.view), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 211;
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(this.view).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getProgressDialog(this.view).dismiss();
        } else {
            Thread thread = new Thread(new LoadReceiverRunnable(this));
            thread.start();
        }
    }
}
