/*
 * Shows the server's status message from a failed phone login on the login view.
 * PhoneLoginRunnable posts it to the view's UI handler.
 */
package unnamed;

import cn.zhui.client2365032.view.WeShopLoginView;

final class LoginErrorRunnable implements Runnable {
	private LoginResponse result;
	private PhoneLoginRunnable runnable;

	LoginErrorRunnable(PhoneLoginRunnable paramPhoneLoginRunnable,
			LoginResponse paramLoginResponse) {
		runnable = paramPhoneLoginRunnable;
		result = paramLoginResponse;
	}

	public final void run() {
		WeShopLoginView.showMessage(this.runnable.listener.view,
				WeShopLoginView.getActivity(this.runnable.listener.view),
				this.result.status.message);
	}
}
