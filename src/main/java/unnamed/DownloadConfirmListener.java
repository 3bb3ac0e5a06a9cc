/*
 * Starts an ACTION_VIEW intent for the confirmed URL from the owning HtmlDownloadListener's
 * activity, so the system picks the app that handles that address.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Hands the confirmed download's URL to whichever app views it. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private final HtmlDownloadListener owner;
	private final String url;

	DownloadConfirmListener(HtmlDownloadListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
