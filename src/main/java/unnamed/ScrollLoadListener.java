package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2365032.view.CListGridView;

public final class ScrollLoadListener implements AbsListView.OnScrollListener {
	private CListGridView listView;

	public ScrollLoadListener(CListGridView paramCListGridView) {
		this.listView = paramCListGridView;
	}

	/**
	 * Fires when the last item is visible and the list does not fit on screen; e.g. first 10, 5
	 * visible, 15 total. Remembering the first visible index stops repeat callbacks at one
	 * position from loading twice.
	 */
	@Override
	public final void onScroll(AbsListView paramAbsListView,
			int paramInt1, int paramInt2, int paramInt3) {
		// load the next page once the end of the list is reached
		if ((paramInt2 < paramInt3) && (paramInt1 + paramInt2 == paramInt3)
				&& (paramInt1 != CListGridView.getLastFirstVisible(this.listView))) {
			CListGridView.setLastFirstVisible(this.listView, paramInt1);
			// Refresh is false so the new page is appended to the lists, not swapped in.
			if ((CListGridView.getPageIndex(this.listView) < CListGridView
					.getPageCount(this.listView))
					&& (!CListGridView.isLoading(this.listView))) {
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
	public final void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt) {
	}
}
