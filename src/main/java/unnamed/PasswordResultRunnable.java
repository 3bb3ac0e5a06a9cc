package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a password change (the screen may be closing). */
final class PasswordResultRunnable implements Runnable {
	private final PasswordChangeTask task;
	private final String message;

	PasswordResultRunnable(PasswordChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public void run() {
		Toast.makeText(task.owner.owner.activity, message, Toast.LENGTH_SHORT).show();
	}
}
