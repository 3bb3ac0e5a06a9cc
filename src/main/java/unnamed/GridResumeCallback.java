/*
 * Tells the grid view's activity that the current page has loaded, passing the stored page again
 * without fetching.
 */
package unnamed;

import cn.zhui.client2365032.view.CListGridView;

public final class GridResumeCallback implements Callback {
	private CListGridView listView;

	public GridResumeCallback(CListGridView listView) {
		this.listView = listView;
	}

	@Override
	public final void call() {
		CListGridView.getActivity(this.listView).onPageLoaded(
				CListGridView.getPage(this.listView));
	}
}
