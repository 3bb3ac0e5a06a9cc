/*
 * Shows an error dialog with the load exception's message, on whatever thread runs it. Its retry
 * button restarts the loader and its quit button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListView;

final class ListLoadErrorRunnable implements Runnable {
	ListLoadErrorRunnable(ListLoader parent, Exception error) {
		this.parent = parent;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CListView.getActivity(parent.view)).setIcon(R.drawable.icon).setTitle(R.string.error_page)
					.setMessage(error.getMessage()).setPositiveButton(R.string.claim_retry, new ListLoadRetryListener(this))
					.setNegativeButton(R.string.claim_quit, new ErrorDialogExitListener(this)).show();
		} catch (Exception e) {
		}
	}

	/**
	 * Read by both button listeners to reach the list view.
	 */
	final ListLoader parent;

	private Exception error;
}
