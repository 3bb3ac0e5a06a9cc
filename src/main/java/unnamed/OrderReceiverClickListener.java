/*
 * Handles a tap on the order's receiver area. It shows the progress dialog, then either starts the
 * add-address page directly or hands off to ReceiverSelectTask on a background thread. Both paths
 * start activities with request code 60234, and ReceiverResultCallback reads that result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.view.WeShopOrderSubmitView;

public final class OrderReceiverClickListener implements View.OnClickListener {
	
	final WeShopOrderSubmitView view;
	
	public OrderReceiverClickListener(WeShopOrderSubmitView view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void onClick(View v){
		Intent intent;
		WeShopOrderSubmitView.getProgressDialog(this.view).show();
		// Without a receiver on file, open the add-address page first
		if (!WeShopOrderSubmitView.getOrderInfo(this.view).hasReceiver) {
			intent = new Intent(WeShopOrderSubmitView.getActivity(this.view), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem action = new ActionItem();
			action.actionType = 211;
			intent.putExtra("ActionItem", action);
			WeShopOrderSubmitView.getActivity(this.view).startActivityForResult(intent,
					60234);
			// On this path the dialog is dismissed right after the start; on the other path
			// ReceiverSelectTask dismisses it.
			WeShopOrderSubmitView.getProgressDialog(this.view).dismiss();
		} else
			new Thread(new ReceiverSelectTask(this)).start();
	}
	
}
