/*
 * Shows the status message of the share result stored on the activity. ShareRunnable posts this
 * only when that result's status is not successful.
 */
package unnamed;

import cn.zhui.client2365032.ShareActivity;

final class ShareSuccessRunnable implements Runnable {
	private ShareRunnable task;
	ShareSuccessRunnable(ShareRunnable task) {
		this.task = task;
	}
	public final void run() {
		ShareActivity.showAlert(task.itemListener.activity, task.itemListener.activity, ShareActivity.getShareResult(task.itemListener.activity).status.message);
	}
}
