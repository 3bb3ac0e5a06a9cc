/*
 * Closes the list's activity when the quit button of the load-error dialog is pressed. It reaches
 * the list view through the error runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.CListView;

final class ErrorDialogExitListener implements DialogInterface.OnClickListener {
	ErrorDialogExitListener(ListLoadErrorRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListView.getActivity(parent.parent.view).finish();
	}
	
	private ListLoadErrorRunnable parent;
}
