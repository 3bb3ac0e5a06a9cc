package unnamed;

import android.content.Intent;

import cn.zhui.client2365032.BaseActivity;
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
            for (i = 0; i < this.parent.a.view.a.size(); i++) {
                if (!((SellerComment) this.parent.a.view.a.get(i)).comment.equals("")) {
                    WeShopOrderCartView weShopOrderCartView = this.parent.a.view;
                    StringBuilder stringBuilder = new StringBuilder("&sellerComment_");
                    // For example, itemId 7 with comment "gift" appends "&sellerComment_7=gift".
                    stringBuilder.append(((SellerComment) this.parent.a.view.a.get(Integer.valueOf(i))).itemId).append("=");
                    WeShopOrderCartView.a(weShopOrderCartView, stringBuilder.append(((SellerComment) this.parent.a.view.a.get(Integer.valueOf(i))).comment).toString());
                }
            }

            BaseActivity activity = WeShopOrderCartView.a(this.parent.a.view);
            String cartId = WeShopOrderCartView.d(this.parent.a.view);
            String firstParams = WeShopOrderCartView.e(this.parent.a.view);
            String secondParams = WeShopOrderCartView.f(this.parent.a.view);
            long receiverId = WeShopOrderCartView.g(this.parent.a.view);
            String orderIdentity = WeShopOrderCartView.b(this.parent.a.view).f;
            // firstParams and secondParams are URL-encoded as a whole, so any & or = inside them
            // is escaped; "&a=1" becomes "%26a%3D1". cartId, receiverId and orderIdentity are
            // appended as they are.
            String url = ServerConfig.a(activity, "") + "/weshop/order/WsOrderCartSubmit." + ServerConfig.b + "?CartID=" + cartId + URLEncoder.encode(firstParams) + URLEncoder.encode(secondParams) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + ServerConfig.a(activity);
            SubmitResponse result = new SubmitResponse(HttpClient.a(activity, url, 0, true, false));
            // Dismissed before the response is examined, so success and failure both close the
            // dialog. The catch closes it too.
            WeShopOrderCartView.c(this.parent.a.view).dismiss();

            if (result.a.a) {
                Intent intent = new Intent();
                // 10009 is set as the activity's result before either follow-up screen starts.
                WeShopOrderCartView.a(this.parent.a.view).setResult(10009, intent);

                // When b is true, the payment screen opens with the TIDs in c. Otherwise the done
                // screen opens through action 200003 with buyok set.
                if (result.b) {
                    Intent payIntent = new Intent(WeShopOrderCartView.a(this.parent.a.view), WeShopPayActivity.class);
                    payIntent.putExtra("TIDs", result.c);
                    WeShopOrderCartView.a(this.parent.a.view).startActivityForResult(payIntent, 60234);
                } else {
                    Intent okIntent = new Intent(WeShopOrderCartView.a(this.parent.a.view), BaseActivity.class);
                    ActionItem actionItem = new ActionItem();
                    actionItem.b = 200003;
                    okIntent.putExtra("buyok", true);
                    okIntent.putExtra("ActionItem", actionItem);
                    WeShopOrderCartView.a(this.parent.a.view).startActivityForResult(okIntent, 60234);
                }
            } else {
                // The failure text is shown on the thread of handler h.
                WeShopOrderCartView.h(this.parent.a.view).post(new SubmitResultRunnable(this, result));
            }
        } catch (Exception e) {
            WeShopOrderCartView.c(this.parent.a.view).dismiss();
            e.printStackTrace();
        }
    }
}
