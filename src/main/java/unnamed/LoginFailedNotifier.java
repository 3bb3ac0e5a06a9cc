package unnamed;

/** Shows the server's answer to a failed login. */
final class LoginFailedNotifier implements Runnable {
	private final LoginTask task;
	private final LoginResult result;

	LoginFailedNotifier(LoginTask task, LoginResult result) {
		this.task = task;
		this.result = result;
	}

	public void run() {
		task.listener.loginView.activity.showMessage(result.status.message);
	}
}
