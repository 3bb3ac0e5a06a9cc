package unnamed;

import android.content.Intent;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.WeShopPayActivity;
import cn.zhui.client2365032.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class SubmitOrderRunnable implements Runnable {
    final SubmitOrderStarter parent;

    SubmitOrderRunnable(SubmitOrderStarter parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            int i;
            // Append every non-empty seller comment as a request parameter
            for (i = 0; i < this.parent.listener.view.sellerComments.size(); i++) {
                if (!this.parent.listener.view.sellerComments.get(i).comment.equals("")) {
                    WeShopOrderCartView weShopOrderCartView = this.parent.listener.view;
                    StringBuilder stringBuilder = new StringBuilder("&sellerComment_");
                    // For example, itemId 7 with comment "gift" appends "&sellerComment_7=gift"; the comment is URL-encoded.
                    stringBuilder.append(this.parent.listener.view.sellerComments.get(i).itemId).append("=");
                    WeShopOrderCartView.appendParams(weShopOrderCartView, stringBuilder.append(URLEncoder.encode(this.parent.listener.view.sellerComments.get(i).comment)).toString());
                }
            }

            BaseActivity activity = WeShopOrderCartView.getActivity(this.parent.listener.view);
            String cartId = WeShopOrderCartView.getCartId(this.parent.listener.view);
            String commentParams = WeShopOrderCartView.getParams(this.parent.listener.view);
            String extraParams = WeShopOrderCartView.getExtraParams(this.parent.listener.view);
            long receiverId = WeShopOrderCartView.getReceiverId(this.parent.listener.view);
            String orderIdentity = WeShopOrderCartView.getOrderInfo(this.parent.listener.view).orderIdentity;
            // commentParams and extraParams are parameters already ("&a=1"), so they are appended
            // as they are, like cartId, receiverId and orderIdentity.
            String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + ServerConfig.pageExtension + "?CartID=" + cartId + commentParams + extraParams + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + ServerConfig.getCommonParams(activity);
            OrderSubmitResult result = new OrderSubmitResult(HttpClient.request(activity, url, 0, true, false));
            // Dismissed before the response is examined, so success and failure both close the
            // dialog. The catch closes it too and says the order was not sent.
            WeShopOrderCartView.getProgressDialog(this.parent.listener.view).dismiss();

            if (result.status.success) {
                Intent intent = new Intent();
                // 10009 is set as the activity's result before either follow-up screen starts.
                WeShopOrderCartView.getActivity(this.parent.listener.view).setResult(10009, intent);

                // When needPay is set, the payment screen opens with the tradeIds. Otherwise the done
                // screen opens through action 200003 with buyok set.
                if (result.needPay) {
                    Intent payIntent = new Intent(WeShopOrderCartView.getActivity(this.parent.listener.view), WeShopPayActivity.class);
                    payIntent.putExtra("TIDs", result.tradeIds);
                    WeShopOrderCartView.getActivity(this.parent.listener.view).startActivityForResult(payIntent, 60234);
                } else {
                    Intent okIntent = new Intent(WeShopOrderCartView.getActivity(this.parent.listener.view), BaseActivity.class);
                    ActionItem actionItem = new ActionItem();
                    actionItem.actionType = 200003;
                    okIntent.putExtra("buyok", true);
                    okIntent.putExtra("ActionItem", actionItem);
                    WeShopOrderCartView.getActivity(this.parent.listener.view).startActivityForResult(okIntent, 60234);
                }
            } else {
                // The failure text is shown on the view's handler thread.
                WeShopOrderCartView.getHandler(this.parent.listener.view).post(new SubmitResultRunnable(this, result));
            }
        } catch (Exception e) {
            WeShopOrderCartView.getProgressDialog(this.parent.listener.view).dismiss();
            e.printStackTrace();
            WeShopOrderCartView.getHandler(this.parent.listener.view).post(new Runnable() {
                public void run() {
                    BaseActivity activity = WeShopOrderCartView.getActivity(parent.listener.view);
                    WeShopOrderCartView.showMessage(parent.listener.view, activity, activity.getString(R.string.network_error));
                }
            });
        }
    }
}
