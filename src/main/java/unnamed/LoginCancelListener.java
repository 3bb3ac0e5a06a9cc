package unnamed;

import android.content.DialogInterface;

/** Stays a guest: closes the login-or-register question. */
final class LoginCancelListener implements DialogInterface.OnClickListener {
	LoginCancelListener(AccountStateClickListener owner) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
