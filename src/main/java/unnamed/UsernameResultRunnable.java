package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a name change (the screen may be closing). */
final class UsernameResultRunnable implements Runnable {
	private final UsernameChangeTask task;
	private final String message;

	UsernameResultRunnable(UsernameChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public void run() {
		Toast.makeText(task.owner.owner.activity, message, Toast.LENGTH_SHORT).show();
	}
}
