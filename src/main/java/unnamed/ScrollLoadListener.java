/*
 * Loads the next page of a grid view when the list is scrolled to its end.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2365032.view.CListGridView;

public final class ScrollLoadListener implements AbsListView.OnScrollListener {
	private CListGridView listView;

	public ScrollLoadListener(CListGridView listView) {
		this.listView = listView;
	}

	@Override
	public final void onScroll(AbsListView view,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// load the next page once the end of the list is reached
		if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount)
				&& (firstVisibleItem != CListGridView.getLastFirstVisible(this.listView))) {
			// The end counts only when the list is longer than the visible window and the window
			// ends at the last item. With 20 items, showing 12 to 19 triggers a load and showing 0
			// to 7 does not. Keeping firstVisibleItem stops repeat callbacks at the same spot from
			// starting more fetches.
			CListGridView.setLastFirstVisible(this.listView, firstVisibleItem);
			if ((CListGridView.getPageIndex(this.listView) < CListGridView
					.getPageCount(this.listView))
					&& (!CListGridView.isLoading(this.listView))) {
				// A fetch starts only while pages remain and none is loading; clearing refresh
				// makes the new page append to the lists rather than replace them.
				CListGridView.setRefresh(this.listView,
						false);
				CListGridView.nextPage(this.listView);
				CListGridView.getProgressDialog(this.listView).show();
				new Thread(CListGridView
						.getFetchRunnable(this.listView)).start();
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view,
			int scrollState) {
	}
}
