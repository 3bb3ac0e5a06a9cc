package unnamed;

import cn.zhui.client2365032.R;

/** Tells of a password change that could not reach the server. */
final class PasswordErrorRunnable implements Runnable {
	private final PasswordChangeTask task;
	private final Exception e;

	PasswordErrorRunnable(PasswordChangeTask task, Exception e) {
		this.task = task;
		this.e = e;
	}

	public void run() {
		task.owner.owner.activity.showMessage(task.owner.owner.activity.getString(R.string.network_error));
	}
}
