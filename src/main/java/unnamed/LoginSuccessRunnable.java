/*
 * Shows the server's status message from a successful phone login on the login view.
 * PhoneLoginRunnable posts it to the view's UI handler, with the same body as the error case.
 */
package unnamed;

import cn.zhui.client2365032.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
	private LoginResponse result;
	private PhoneLoginRunnable runnable;

	LoginSuccessRunnable(PhoneLoginRunnable paramPhoneLoginRunnable,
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
