package unnamed;

import android.content.DialogInterface;

/** Keeps the user logged in: closes the logout question. */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	LogoutCancelListener(AccountStateClickListener owner) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
