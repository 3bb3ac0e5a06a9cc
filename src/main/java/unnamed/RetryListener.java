/*
 * Retry button of the load-error dialog. It shows the view's progress dialog again and restarts
 * the fetch on a new thread; the fetch dismisses the dialog when it finishes.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.ActionView;

final class RetryListener implements DialogInterface.OnClickListener {
	private ActionErrorDialogRunnable parent;
	RetryListener(ActionErrorDialogRunnable parent){
		this.parent = parent;
	}
	public final void onClick(DialogInterface dialog, int which) {
		    ActionView.getProgressDialog(this.parent.parent.actionView).show();
			new Thread(ActionView.getFetchRunnable(this.parent.parent.actionView)).start();
		}
}
