package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2365032.R;

/**
 * Asks a guest to log in before going on; its login button opens the login screen for a result
 * (request code 1) on the owner's screen.
 */
public class LoginPrompt implements Runnable {
	public final ModuleOwner owner;

	public LoginPrompt(ModuleOwner owner) {
		this.owner = owner;
	}

	public void run() {
		new AlertDialog.Builder(owner.activity).setIcon(R.drawable.icon).setTitle(R.string.dialog_title)
				.setMessage(R.string.not_logged_in).setPositiveButton(R.string.login_button, new LoginRedirectListener(this))
				.setNegativeButton(R.string.login_later, null).show();
	}
}
