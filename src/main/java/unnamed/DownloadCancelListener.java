package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/** The download confirmation's cancel: the file is not fetched. */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	private final DownloadListener owner;

	DownloadCancelListener(DownloadListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
