/*
 * Loads the saved receiver addresses on a background thread. It opens the page for action type 210
 * with them as the ReceiverInfo extra, using request code 60234, whose result
 * ReceiverResultCallback checks. The progress dialog from OrderReceiverClickListener is dismissed
 * after the start or after an exception.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.view.WeShopOrderSubmitView;

final class ReceiverSelectTask implements Runnable {
	
	private OrderReceiverClickListener owner;
	
	ReceiverSelectTask(OrderReceiverClickListener owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try{
			ReceiverAddress adr = PageLoader.loadReceiverAddress(WeShopOrderSubmitView.getActivity(this.owner.view));
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(
					this.owner.view), BaseActivity.class);
			ActionItem action = new ActionItem();
			action.actionType = 210;
			intent.putExtra("ReceiverInfo", adr);
			intent.putExtra("ActionItem", action);
			WeShopOrderSubmitView.getActivity(this.owner.view).startActivityForResult(intent, 60234);
			WeShopOrderSubmitView.getProgressDialog(this.owner.view).dismiss();
		}catch(Exception ex){
			ex.printStackTrace();
			WeShopOrderSubmitView.getProgressDialog(this.owner.view).dismiss();
		}
	}
}
