package unnamed;

import android.content.DialogInterface;

/** Not now on the missing-plugin dialog. */
final class PayCancelListener implements DialogInterface.OnClickListener {
	PayCancelListener(WeShopPayTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
