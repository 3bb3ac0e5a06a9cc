/*
 * Submits the order from a background thread. It reads the buy item, comment, receiver id, order
 * identity and delivery method from the order view, sends them as query parameters and parses an
 * OrderSubmitResult. A successful order that needs payment opens the pay activity. One that does
 * not opens the page for action type 200003, marked buyok. A rejected order posts
 * OrderSubmitFailTask to the view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.WeShopPayActivity;
import cn.zhui.client2365032.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class OrderSubmitTask implements Runnable {
	
	final OrderSubmitAction action;
	
	OrderSubmitTask(OrderSubmitAction action) {
		super();
		this.action = action;
	}
	
	@Override
	public final void run() {
		try{
			OrderSubmitResult response;
			Intent intent;
			// An empty comment box leaves the stored buy comment as it was; only typed text
			// replaces it.
			if (!WeShopOrderSubmitView.getCommentEdit(this.action.orderView).getText().toString().equals(""))
				WeShopOrderSubmitView.setBuyComment(this.action.orderView, WeShopOrderSubmitView.getCommentEdit(this.action.orderView).getText().toString());
			BaseActivity activity = WeShopOrderSubmitView.getActivity(this.action.orderView);
			int buyCount = WeShopOrderSubmitView.getBuyItem(this.action.orderView).buyCount;
			long itemId = WeShopOrderSubmitView.getBuyItem(this.action.orderView).itemId;
			long skuId = WeShopOrderSubmitView.getBuyItem(this.action.orderView).skuId;
			String buyComment = WeShopOrderSubmitView.getBuyComment(this.action.orderView);
			long receiverId = WeShopOrderSubmitView.getReceiverId(this.action.orderView);
			String orderIdentity = WeShopOrderSubmitView.getOrderInfo(this.action.orderView).orderIdentity;
			String deliveryMethod = WeShopOrderSubmitView.getDeliver(this.action.orderView);
			
			// Only the comment is URL-encoded. The numbers, order identity and delivery method are
			// appended as they are.
			String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderSubmit." + ServerConfig.pageExtension + "?BuyCount=" + buyCount + "&ItemId=" + itemId + "&SkuId=" + skuId + "&BuyComment=" + URLEncoder.encode(buyComment) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + "&deliver=" + deliveryMethod + ServerConfig.getCommonParams(activity);
			
			response = new OrderSubmitResult(HttpClient.request(activity, url, 0, true, false));
			
			// The dialog is dismissed before the branch, so it closes whether or not the order
			// succeeded.
			WeShopOrderSubmitView.getProgressDialog(this.action.orderView).dismiss();
			if (response.status.success)
				if (response.needPay) {
					intent = new Intent(WeShopOrderSubmitView.getActivity(this.action.orderView), WeShopPayActivity.class);
					// Both success paths read seller 0 from the order info: payUserId when payment
					// is needed, userId otherwise.
					intent.putExtra("toUID", WeShopOrderSubmitView.getOrderInfo(this.action.orderView).sellers.get(0).payUserId);
					intent.putExtra("TID", response.tradeId);
					WeShopOrderSubmitView.getActivity(this.action.orderView).startActivityForResult(intent, 60234);
				} else {
					intent = new Intent(WeShopOrderSubmitView.getActivity(this.action.orderView), BaseActivity.class);
					ActionItem action = new ActionItem();
					action.actionType = 200003;
					intent.putExtra("buyok", true);
					intent.putExtra("toUID", WeShopOrderSubmitView.getOrderInfo(this.action.orderView).sellers.get(0).userId);
					intent.putExtra("ActionItem", action);
					WeShopOrderSubmitView.getActivity(this.action.orderView).startActivityForResult(intent, 60234);
				}
			else
				WeShopOrderSubmitView.getHandler(this.action.orderView).post(new OrderSubmitFailTask(this, response));
		}catch(Exception ex){
			// An exception dismisses the dialog and tells the user the order was not sent.
			WeShopOrderSubmitView.getProgressDialog(this.action.orderView).dismiss();
			ex.printStackTrace();
			// The message is built and shown inside a Runnable posted to the handler, because this
			// code runs off the UI thread.
			WeShopOrderSubmitView.getHandler(this.action.orderView).post(new Runnable() {
				public void run() {
					BaseActivity activity = WeShopOrderSubmitView.getActivity(action.orderView);
					WeShopOrderSubmitView.showMessage(action.orderView, activity, activity.getString(R.string.network_error));
				}
			});
		}
	}
}
