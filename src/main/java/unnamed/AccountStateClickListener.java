/*
 * Handles a tap on the account-state row by choosing a dialog from the token given at
 * construction. A non-empty token leads to a logout confirmation; otherwise the dialog offers
 * login, registration or later. Each button gets its own listener, built with this object so it
 * can reach host.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.UserInfoActivity;

final class AccountStateClickListener
  implements View.OnClickListener
{
	/**
	 * The view whose activity owns the dialogs; package-visible so the button listeners can reach
	 * it.
	 */
	final UserInfoView host;
	/**
	 * Fixed at construction, so the dialog chosen follows the token as it was then. It must not be
	 * null, because onClick calls equals on it.
	 */
	private String token;

	AccountStateClickListener(UserInfoView host, UserInfoActivity activity, String token)
	{
		this.host = host;
		this.token = token;
	}

	public final void onClick(View paramView)
	{
		// Logged in: confirm logout; otherwise offer login or registration
        if (!this.token.equals("")) {
			new AlertDialog.Builder(this.host.activity).setIcon(R.drawable.icon).setTitle(R.string.dialog_title).setMessage(R.string.logout_confirm).setPositiveButton(R.string.ok, new LogoutConfirmListener(this)).setNegativeButton(R.string.cancel, new LogoutCancelListener(this)).show();
			return;
		}

		new AlertDialog.Builder(this.host.activity).setIcon(R.drawable.icon).setTitle(R.string.dialog_title).setMessage(this.host.activity.getString(R.string.not_logged_in)).setPositiveButton(R.string.login_button, new LoginDialogListener(this)).setNeutralButton(R.string.register_button, new RegisterDialogListener(this)).setNegativeButton(R.string.login_later, new LoginCancelListener(this)).show();
	}
}
