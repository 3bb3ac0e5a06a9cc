/*
 * Posted to the UI thread when a fetch throws. It shows an alert with the exception's message, a
 * retry button that shows the progress dialog and fetches again, and an exit button that finishes
 * the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListGridView;

final class ErrorDialogRunnable implements Runnable {
	/**
	 * Read by both button listeners to reach the grid view.
	 */
	final FetchRunnable fetcher;
	
	private Exception error;

	ErrorDialogRunnable(FetchRunnable paramFetchRunnable,Exception paramException) {
		this.fetcher = paramFetchRunnable;
		this.error = paramException;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CListGridView
					.getActivity(fetcher.listView)).setIcon(R.drawable.icon).setTitle(
					R.string.dialog_title).setMessage(this.error.getMessage()).setPositiveButton(
					R.string.retry, new GridRetryClickListener(this)).setNegativeButton(R.string.exit,
					new ExitClickListener(this)).show();
		} catch (Exception localException) {
		}
	}
}
