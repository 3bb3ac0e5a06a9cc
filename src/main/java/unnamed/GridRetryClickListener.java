/*
 * Handles the retry button of the fetch error dialog: it shows the grid view's progress dialog,
 * then starts the view's fetch runnable on a new thread, so the fetch runs off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.CListGridView;

final class GridRetryClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable errorDialog;

	GridRetryClickListener(ErrorDialogRunnable paramErrorDialogRunnable) {
		this.errorDialog = paramErrorDialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		CListGridView.getProgressDialog(this.errorDialog.fetcher.listView).show();
		new Thread(CListGridView
				.getFetchRunnable(this.errorDialog.fetcher.listView)).start();
	}
}
