/*
 * Builds one of two dialogs on the given activity. Without a status or with no actions, it shows a
 * plain OK message. Otherwise the message becomes the title over a list of action titles.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import cn.zhui.client2365032.R;

/** Shows a message from a task; when it comes with a status, its actions are offered and run when picked. */
final class MessageRunnable implements Runnable {
	private final LoadResult result;
	private final Activity activity;
	private final String message;

	MessageRunnable(LoadResult result, Activity activity, String message) {
		this.result = result;
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.icon);
		if (result == null || result.actions.isEmpty()) {
			builder.setTitle(R.string.dialog_title).setMessage(message).setPositiveButton(R.string.ok, null);
		} else {
			// labels[i] comes from actions index i, so the picked row's which selects that same
			// action.
			CharSequence[] labels = new CharSequence[result.actions.size()];
			for (int i = 0; i < labels.length; i++)
				labels[i] = result.actions.get(i).title;
			builder.setTitle(message).setNegativeButton(R.string.cancel, null).setItems(labels,
					(dialog, which) -> ActionDispatcher.runAction(activity, result.actions.get(which), null));
		}
		// show() can throw, such as a BadTokenException when the activity's window is gone. The
		// failure is only logged with the message, and no dialog appears.
		try {
			builder.show();
		} catch (Exception e) {
			PageLoader.log("MessageRunnable", message);
		}
	}
}
