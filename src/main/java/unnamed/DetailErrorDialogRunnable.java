/*
 * Builds an alert over the activity of the failed HtmlLoadRunnable's detail view and passes this
 * object to both button listeners, so they reach the failed load through the task field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CommodityDetailPageView;

/**
 * Shows an error dialog with the exception's message and two buttons, retry and cancel.
 */
final class DetailErrorDialogRunnable implements Runnable {
	/**
	 * Package-visible so the retry and exit listeners, which receive this object, can reach the
	 * failed load.
	 */
	final HtmlLoadRunnable task;
	private Exception error;
	
	DetailErrorDialogRunnable(HtmlLoadRunnable loadTask,Exception e) {
		task=loadTask;
		error=e;
	}
	
	@Override
	public final void run() {
		try {
			AlertDialog.Builder builder=new AlertDialog.Builder(CommodityDetailPageView.getActivity(task.detailView));
			builder.setIcon(R.drawable.icon).setTitle(R.string.dialog_title).setMessage(error.getMessage());
			builder.setPositiveButton(R.string.retry,new CommodityRetryClickListener(this));
			builder.setNegativeButton(R.string.exit,new CancelClickListener(this));
			builder.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
