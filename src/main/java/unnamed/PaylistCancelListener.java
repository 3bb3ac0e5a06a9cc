package unnamed;

import android.content.DialogInterface;

/** Not now on the missing-plugin dialog. */
final class PaylistCancelListener implements DialogInterface.OnClickListener {
	PaylistCancelListener(PaylistPayTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
