/*
 * Builds the home screen's load-error dialog. It can't be cancelled, so the user must pick retry,
 * which goes to LoadContentClickListener with this holder, or cancel, which goes to
 * CancelResultClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2365032.R;

/** The failed content load: a dialog that retries it or gives up. */
public class ContentLoadHolder {
	public final ActivityHolder parent;

	public ContentLoadHolder(ActivityHolder parent) {
		this.parent = parent;
	}

	public void showError(String message) {
		new AlertDialog.Builder(parent.activity).setIcon(R.drawable.dialog_error).setTitle(R.string.load_error)
				.setMessage(message).setCancelable(false)
				.setPositiveButton(R.string.retry, new LoadContentClickListener(this))
				.setNegativeButton(R.string.cancel, new CancelResultClickListener(parent.activity)).show();
	}
}
