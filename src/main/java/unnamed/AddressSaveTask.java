/*
 * Sends the filled ReceiverInfo to the server from a background thread. In add mode it builds the
 * request URL itself and parses a ReceiverAddResult; in modify mode PageLoader.modifyReceiver
 * makes the call. On success it puts the ReceiverInfo in the activity's result intent and finishes
 * the activity. On failure it posts a message task to the view's handler. The progress dialog that
 * AddressSaveClickListener showed is dismissed on every path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSaveTask implements Runnable {
	
	final AddressSaveClickListener owner;
	
	AddressSaveTask(AddressSaveClickListener owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try{
			String url;
			// Not in modify mode: add a new receiver address
			if (!WeShopReceiverAddressAddView.isModify(this.owner.view)) {
				BaseActivity instance = WeShopReceiverAddressAddView.getActivity(this.owner.view);
				ReceiverInfo rcv = WeShopReceiverAddressAddView.getReceiverInfo(this.owner.view);
				// The text and phone fields are URL-encoded. The ids and the default flag go in as
				// they are.
				url = ServerConfig.getServerUrl(instance, "") + "/weshop/user/WsReceiverAdd."
						+ ServerConfig.pageExtension
						+ "?Province=" + rcv.province
						+ "&City=" + rcv.city
						+ "&District=" + rcv.district
						+ "&postCode=" + URLEncoder.encode(rcv.postCode)
						+ "&address=" + URLEncoder.encode(rcv.address)
						+ "&receiverName=" + URLEncoder.encode(rcv.receiverName)
						+ "&mobileNumber=" + URLEncoder.encode(rcv.mobileNumber)
						+ "&areaCode=" + URLEncoder.encode(rcv.areaCode)
						+ "&phoneNumber=" + URLEncoder.encode(rcv.phoneNumber)
						+ "&phoneExt=" + URLEncoder.encode(rcv.phoneExt)
						+ "&IsDefault=" + rcv.isDefault + ServerConfig.getCommonParams(instance);

				ReceiverAddResult response = new ReceiverAddResult(HttpClient.request(instance, url, 0, true, false));
				if (response.status.success) {
					Intent intent = new Intent();
					ReceiverInfo recv = WeShopReceiverAddressAddView.getReceiverInfo(this.owner.view);
					// The new id from the server is set before the info goes into the intent, so
					// the caller receives the saved id. ReceiverResultCallback stores that id as
					// the order's receiver id.
					recv.id = response.receiverId;
					intent.putExtra("ReceiverInfo", recv);
					// ReceiverResultCallback accepts result code 10003, together with 10002.
					WeShopReceiverAddressAddView.getActivity(this.owner.view).setResult(10003, intent);
					WeShopReceiverAddressAddView.getActivity(this.owner.view).finish();
				} else
					WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new AddressAddFailTask(this, response));
			} else {
				LoadResult result = PageLoader.modifyReceiver(WeShopReceiverAddressAddView.getActivity(this.owner.view), WeShopReceiverAddressAddView.getReceiverInfo(this.owner.view));
				if (result.success) {
					Intent intent = new Intent();
					ReceiverInfo recv = WeShopReceiverAddressAddView.getReceiverInfo(this.owner.view);
					intent.putExtra("ReceiverInfo", recv);
					// ReceiverResultCallback in this document checks only for 10002 and 10003, not
					// 10001.
					WeShopReceiverAddressAddView.getActivity(this.owner.view).setResult(10001, intent);
					WeShopReceiverAddressAddView.getActivity(this.owner.view).finish();
				} else
					WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new AddressModifyFailTask(this, result));
			}
			this.owner.view.progressDialog.dismiss();
		}catch(Exception ex){
			// An exception dismisses the dialog, then hands the activity and the exception's
			// message to ActionDispatcher.postToHandler.
			this.owner.view.progressDialog.dismiss();
			ex.printStackTrace();
			ActionDispatcher.postToHandler(WeShopReceiverAddressAddView.getActivity(this.owner.view), ex.getMessage(), null);
		}
	}
}
