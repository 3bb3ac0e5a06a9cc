package unnamed;

import cn.zhui.client2365032.R;

/** Tells of a name change that could not reach the server. */
final class UsernameErrorRunnable implements Runnable {
	private final UsernameChangeTask task;
	private final Exception e;

	UsernameErrorRunnable(UsernameChangeTask task, Exception e) {
		this.task = task;
		this.e = e;
	}

	public void run() {
		task.owner.owner.activity.showMessage(task.owner.owner.activity.getString(R.string.network_error));
	}
}
