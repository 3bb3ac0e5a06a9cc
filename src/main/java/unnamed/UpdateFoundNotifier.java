/*
 * Shows the update the check found on the options activity reached through the task's listener and
 * adapter: the server's message, then the download URL on its own line.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2365032.OptionListActivity;
import cn.zhui.client2365032.R;

/** Shows the newer version found, with its download link. */
final class UpdateFoundNotifier implements Runnable {
	private final UpdateCheckTask task;
	private final String message;
	private final String url;

	UpdateFoundNotifier(UpdateCheckTask task, String message, String url) {
		this.task = task;
		this.message = message;
		this.url = url;
	}

	@Override
	public void run() {
		final OptionListActivity activity = task.listener.adapter.activity;
		// Download hands the URL to whichever app takes ACTION_VIEW for it; Cancel only closes the
		// dialog.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.find_new_version)
				.setMessage(message + "\n" + url)
				.setPositiveButton(R.string.download, (d, w) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
