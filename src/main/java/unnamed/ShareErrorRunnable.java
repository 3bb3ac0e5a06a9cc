/*
 * Shows an exception's message in a ShareActivity alert. ShareRunnable posts this to the
 * activity's handler when a share request throws.
 */
package unnamed;

import cn.zhui.client2365032.ShareActivity;

final class ShareErrorRunnable implements Runnable {
	private Exception e;
	private ShareRunnable task;
	ShareErrorRunnable(ShareRunnable task, Exception e) {
		this.task = task;
		this.e = e;
	}
	public final void run() {
		ShareActivity.showAlert(task.itemListener.activity, task.itemListener.activity, e.getMessage());
	}
}
