/*
 * Shows an alert on the options activity reached through the task's listener and adapter: the
 * network-error text, a newline, then the exception's message, with one OK button that only closes
 * it.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2365032.OptionListActivity;
import cn.zhui.client2365032.R;

/** Shows why the update check failed. */
final class UpdateErrorNotifier implements Runnable {
	private final UpdateCheckTask task;
	private final Exception error;

	UpdateErrorNotifier(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public void run() {
		OptionListActivity activity = task.listener.adapter.activity;
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.error)
				.setMessage(activity.getString(R.string.network_error) + "\n" + error.getMessage())
				.setPositiveButton(R.string.ok, null).show();
	}
}
