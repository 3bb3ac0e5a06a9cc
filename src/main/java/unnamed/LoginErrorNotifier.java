package unnamed;

import cn.zhui.client2365032.R;

/** Tells of a login that could not reach the server. */
final class LoginErrorNotifier implements Runnable {
	private final LoginTask task;
	private final Exception e;

	LoginErrorNotifier(LoginTask task, Exception e) {
		this.task = task;
		this.e = e;
	}

	public void run() {
		task.listener.loginView.activity.showMessage(task.listener.loginView.activity.getString(R.string.network_error));
	}
}
