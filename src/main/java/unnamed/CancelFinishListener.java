/*
 * Cancel button of the load-error dialog. It reaches the activity through the error runnable and
 * its fetch runnable, then finishes it, leaving the form.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.ActionView;

final class CancelFinishListener implements DialogInterface.OnClickListener {
	private ActionErrorDialogRunnable parent;
	CancelFinishListener(ActionErrorDialogRunnable parent){
		this.parent = parent;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		   ActionView.getActivity(this.parent.parent.actionView).finish();
	    }
}
