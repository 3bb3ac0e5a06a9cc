/*
 * Background request that asks the server to send a login code to the phone number typed in the
 * login view. The server's message is shown through the UI handler only when the status reports
 * failure.
 */
package unnamed;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendPhoneCodeRunnable implements Runnable {
    final SendCodeClickListener listener;

    SendPhoneCodeRunnable(SendCodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(this.listener.view);
            String phone = WeShopLoginView.getPhoneInput(this.listener.view).getText().toString();
            // The phone number is URL-encoded, so a space becomes "+", and the common parameters
            // follow it.
            String url = ServerConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ServerConfig.pageExtension + "?phone=" + URLEncoder.encode(phone) + ServerConfig.getCommonParams(activity);
            // The StatusInfo element of the response gives the success flag and the message.
            LoadResult result = new LoadResult(new XmlDocument(HttpClient.request(activity, url, 0, true, false)).getElement("StatusInfo"));

            if (!result.success) {
                WeShopLoginView.getUiHandler(this.listener.view).post(new ShowLoginResultRunnable(this, result));
            }
        } catch (Exception e) {
            // A failed request shows its error; the countdown keeps running.
            e.printStackTrace();
            ActionDispatcher.postToHandler(WeShopLoginView.getActivity(this.listener.view), e.getMessage(), null);
        }
    }
}
