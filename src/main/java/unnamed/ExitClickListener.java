/*
 * Handles the exit button of the fetch error dialog: it finishes the activity that owns the grid
 * view, reached through the dialog's FetchRunnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.CListGridView;

final class ExitClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable errorDialog;

	ExitClickListener(ErrorDialogRunnable paramErrorDialogRunnable) {
		this.errorDialog = paramErrorDialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		CListGridView.getActivity(this.errorDialog.fetcher.listView).finish();
	}
}
