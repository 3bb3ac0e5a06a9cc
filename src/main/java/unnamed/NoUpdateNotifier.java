/*
 * Reaches the activity through the update task's listener and adapter. It shows the server's
 * status message in an OK-only dialog titled with the reflash_datetime string.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2365032.R;

/** Says what the server answered when it has no newer version. */
final class NoUpdateNotifier implements Runnable {
	private final UpdateCheckTask task;
	private final UpdateResult result;

	NoUpdateNotifier(UpdateCheckTask task, UpdateResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		new AlertDialog.Builder(task.listener.adapter.activity).setIcon(R.drawable.icon).setTitle(R.string.reflash_datetime)
				.setMessage(result.status.message).setPositiveButton(R.string.ok, null).show();
	}
}
