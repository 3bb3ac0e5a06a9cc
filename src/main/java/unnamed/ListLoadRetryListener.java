/*
 * Retry button of the load-error dialog: starts the list view's loader again on a new thread, for
 * the page currently set on the view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.CListView;

final class ListLoadRetryListener implements DialogInterface.OnClickListener {
	ListLoadRetryListener(ListLoadErrorRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(CListView.getLoader(parent.parent.view)).start();
	}
	
	private ListLoadErrorRunnable parent;
}
