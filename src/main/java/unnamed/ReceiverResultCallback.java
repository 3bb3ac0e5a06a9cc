/*
 * Shows a returned receiver address on the order view. For request 60234 with result 10002 or
 * 10003 and a ReceiverInfo extra, it reveals the receiver fields and hides the no-receiver text.
 * It then fills in the name, mobile and full address, and stores the address id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.view.WeShopOrderSubmitView;

public final class ReceiverResultCallback implements ActivityResultCallback {
	private WeShopOrderSubmitView view;
	
	public ReceiverResultCallback(WeShopOrderSubmitView view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		ReceiverInfo adr;
		if (requestCode == 60234
				&& (resultCode == 10002 || resultCode == 10003))
			if ((adr = (ReceiverInfo) data
					.getSerializableExtra("ReceiverInfo")) != null) {
				WeShopOrderSubmitView.getReceiverLayout(this.view).setVisibility(
						View.VISIBLE);
				WeShopOrderSubmitView.getReceiverNameText(this.view).setVisibility(
						View.VISIBLE);
				WeShopOrderSubmitView.getReceiverMobileText(this.view).setVisibility(
						View.VISIBLE);
				WeShopOrderSubmitView.getReceiverAddressText(this.view).setVisibility(
						View.VISIBLE);
				WeShopOrderSubmitView.getNoReceiverText(this.view).setVisibility(
						View.GONE);
				WeShopOrderSubmitView.getReceiverNameText(this.view).setText(
						adr.receiverName);
				WeShopOrderSubmitView.getReceiverMobileText(this.view).setText(
						adr.mobileNumber);
				WeShopOrderSubmitView.getReceiverAddressText(this.view).setText(
						adr.fullAddress);

				// OrderSubmitTask reads this back through getReceiverId and sends it as
				// ReceiverId.
				WeShopOrderSubmitView.setReceiverId(this.view, adr.id);
			}
	}
}
