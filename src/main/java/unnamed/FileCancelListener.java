package unnamed;

import android.content.DialogInterface;

/** Keeps browsing: only the confirm dialog closes. */
final class FileCancelListener implements DialogInterface.OnClickListener {
	FileCancelListener(FileItemClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
