/*
 * Sends the phone-and-code login for the login view, which it reaches through a
 * HideKeyboardClickListener. The result goes to the view's UI handler as a LoginSuccessRunnable or
 * a LoginErrorRunnable. Exceptions go to ActionDispatcher.postToHandler instead.
 */
package unnamed;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.MyApplication;
import cn.zhui.client2365032.view.WeShopLoginView;

import java.net.URLEncoder;

final class PhoneLoginRunnable implements Runnable {
	/**
	 * Package-visible so that LoginSuccessRunnable and LoginErrorRunnable can reach the login view
	 * through it.
	 */
	final HideKeyboardClickListener listener;

	PhoneLoginRunnable(HideKeyboardClickListener paramHideKeyboardClickListener) {
		listener = paramHideKeyboardClickListener;
	}

	/**
	 * Logs in with the phone and code off the UI thread. Both outcomes show the server's message,
	 * and a failed request its error.
	 */
	public final void run() {
		try {
			BaseActivity localActivity = WeShopLoginView.getActivity(this.listener.view);
			String phone = WeShopLoginView.getPhoneInput(this.listener.view).getText()
					.toString();
			String code = WeShopLoginView.getCodeInput(this.listener.view).getText()
					.toString();
			// Only the phone passes through the one-argument URLEncoder.encode, which uses the
			// platform default charset. The code and the common params are appended as they are.
			String url = ServerConfig.getServerUrl(localActivity, "")
					+ "/weshop/login/WsUserLoginByPhone."
					+ ServerConfig.pageExtension + "?" + "phone" + "=" + URLEncoder.encode(phone) + "&"
					+ "code" + "=" + code + ServerConfig.getCommonParams(localActivity);
			LoginResponse localResult = new LoginResponse(HttpClient.request(localActivity, url, 0, true,
					false));
			if (localResult.status.success) {
				// userInfo is written on this worker thread before the success runnable is posted,
				// so it is already set when the message shows.
				MyApplication.userInfo = localResult.userInfo;
				WeShopLoginView.getUiHandler(this.listener.view).post(
						new LoginSuccessRunnable(this, localResult));
			} else {
				WeShopLoginView.getUiHandler(this.listener.view).post(
						new LoginErrorRunnable(this, localResult));
			}
		} catch (Exception localException) {
			localException.printStackTrace();
			ActionDispatcher.postToHandler(WeShopLoginView.getActivity(this.listener.view), localException.getMessage(), null);
		}
	}
}
