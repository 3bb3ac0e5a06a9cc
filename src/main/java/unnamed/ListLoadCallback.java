/*
 * Callback that passes the list view's current load result to its activity when called.
 */
package unnamed;

import cn.zhui.client2365032.view.CListView;

public final class ListLoadCallback implements Callback {
	public ListLoadCallback(CListView view) {
		this.view = view;
	}
	
	@Override
	public final void call() {
		CListView.getActivity(view).onPageLoaded(CListView.getResult(view));
	}
	
	private CListView view;
}
