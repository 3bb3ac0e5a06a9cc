/*
 * Merges the page last fetched for a CListGridView into the view's accumulated lists and binds
 * them to its grid. A refresh first empties both lists; page info is then set up when both lists
 * are empty and updated otherwise. Content items take precedence over grid items, and only one
 * kind is merged per page. Page 1 creates a new adapter, while later pages point the existing
 * adapter at the grown list. Afterwards the loading flag is cleared, the activity is told the page
 * has loaded and the progress dialog is dismissed.
 */
package unnamed;

import cn.zhui.client2365032.view.CListGridView;

import java.util.Iterator;

public final class DataLoadRunnable implements Runnable {
	private CListGridView listView;

	public DataLoadRunnable(CListGridView paramCListGridView) {
		this.listView = paramCListGridView;
	}

	@Override
	public final void run() {
		if (CListGridView.isRefresh(this.listView)) {
			CListGridView.getContentItems(this.listView).clear();
			CListGridView.getGridItems(this.listView).clear();
		}
		// This test runs after the refresh clear, so a refresh always takes the initPageInfo path;
		// appending page 3 to 40 existing items goes to updatePageInfo instead.
		if ((CListGridView.getContentItems(this.listView).size() <= 0)
				&& (CListGridView.getGridItems(this.listView).size() <= 0))
			this.listView.initPageInfo(CListGridView.getPage(this.listView).pageInfo);
		else {
			CListGridView.updatePageInfo(this.listView,
					CListGridView.getPage(this.listView).pageInfo);
		}
		if (CListGridView.getPage(this.listView).contentItems.size() > 0) {
			Iterator localIterator = CListGridView.getPage(this.listView).contentItems
					.iterator();
			while (localIterator.hasNext()) {
				ContentItem localContentItem = (ContentItem) localIterator
						.next();
				CListGridView.getContentItems(this.listView).add(localContentItem);
			}
			// later pages reuse the existing adapter
			if (CListGridView.getPageIndex(this.listView) > 1) {
				// If the grid holds no adapter or one of another type, the cast or call throws and
				// the exception is dropped, leaving the grid as it was.
				try {
					FeedGridAdapter localFeedGridAdapter3 = (FeedGridAdapter) CListGridView
							.getGridView(this.listView).getAdapter();
					localFeedGridAdapter3.items = CListGridView.getContentItems(this.listView);
					localFeedGridAdapter3.notifyDataSetChanged();
				} catch (Exception localException3) {
				}
			} else {
				FeedGridAdapter localFeedGridAdapter2 = new FeedGridAdapter(
						this.listView, CListGridView.getActivity(this.listView));
				CListGridView.getGridView(this.listView).setAdapter(localFeedGridAdapter2);
			}

		} else if (CListGridView.getPage(this.listView).gridItems.size() > 0) {
			Iterator localIterator = CListGridView.getPage(this.listView).gridItems
					.iterator();
			while (localIterator.hasNext()) {
				GridItem localGridItem = (GridItem) localIterator.next();
				CListGridView.getGridItems(this.listView).add(localGridItem);
			}
			if (CListGridView.getPageIndex(this.listView) > 1) {
				try {
					SquareImageAdapter localGridImageAdapter2 = (SquareImageAdapter) CListGridView
							.getGridView(this.listView).getAdapter();
					localGridImageAdapter2.items = CListGridView.getGridItems(this.listView);
					localGridImageAdapter2.notifyDataSetChanged();
				} catch (Exception localException2) {
				}
			} else {
				SquareImageAdapter localGridImageAdapter1 = new SquareImageAdapter(
						this.listView, CListGridView.getActivity(this.listView));
				CListGridView.getGridView(this.listView).setAdapter(localGridImageAdapter1);
			}

		}

		// These steps run even when the page held no items, so the loading flag and the progress
		// dialog are released in every case that gets this far.
		CListGridView.setLoading(this.listView, false);
		CListGridView.getActivity(this.listView).onPageLoaded(
				CListGridView.getPage(this.listView));
		CListGridView.getProgressDialog(this.listView).dismiss();
	}
}
