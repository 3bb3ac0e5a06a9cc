/*
 * Merges a newly loaded page into the list view's row lists and then hands the result to the
 * activity. A refresh first empties both row lists. Otherwise a trailing loading row left by the
 * previous page is dropped. Content items are checked before grid items, and only the first
 * non-empty kind is appended. A loading row is added while more pages remain. On page 1 a new
 * adapter is set; on later pages the existing adapter is refreshed.
 */
package unnamed;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListView;

import java.util.ArrayList;

public final class ListDataUpdater implements Runnable {
	public ListDataUpdater(CListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// A refresh starts again from page one, so rows gathered from earlier pages are thrown
		// away.
		if (CListView.isRefreshing(view)) {
			CListView.getItems(view).clear();
			CListView.getGridItems(view).clear();
		} else {
			// The last row is the placeholder added when the previous page reported more pages. It
			// is removed before the new rows are appended.
			if (CListView.getItems(view).size() > 0 && CListView.getItems(view).get(CListView.getItems(view).size() - 1) instanceof LoadMoreItem) {
				CListView.getItems(view).remove(CListView.getItems(view).size() - 1);
				if (CListView.getMaxPage(view) == 1) {
					ItemAdapter adapter = (ItemAdapter) CListView.getListView(view).getAdapter();
					adapter.items = CListView.getItems(view);
					adapter.notifyDataSetChanged();
				}
			}
			if (CListView.getGridItems(view).size() > 0 && CListView.getGridItems(view).get(CListView.getGridItems(view).size() - 1) instanceof HeaderCategory) {
				CListView.getGridItems(view).remove(CListView.getGridItems(view).size() - 1);
				if (CListView.getMaxPage(view) == 1) {
					RelatedAdapter adapter2 = (RelatedAdapter) CListView.getListView(view).getAdapter();
					adapter2.items = CListView.getGridItems(view);
					adapter2.notifyDataSetChanged();
				}
			}
		}

		if (CListView.getItems(view).size() > 0 || CListView.getGridItems(view).size() > 0)
			CListView.setDisplayItems(view, CListView.getResult(view).actions);
		else {
			CListView.setDisplayItems(view, CListView.getResult(view).actions);
		}

		if (CListView.getResult(view).contentItems.size() > 0) {
			for (ContentItem i : (ArrayList<ContentItem>) CListView.getResult(view).contentItems)
				CListView.getItems(view).add(i);

			// For example, with pageCount 3 on page 2 a placeholder row is added, which the scroll
			// listener later turns into the next fetch. On page 3 no placeholder is added.
			if (CListView.getResult(view).pageInfo.pageCount > CListView.getPage(view))
				CListView.getItems(view).add(new LoadMoreItem(CListView.getActivity(view).getString(R.string.loading)));
			// For later pages the current adapter is kept, so the scroll position stays; it only
			// receives the longer list. Any exception from the cast or the update is swallowed.
			if (CListView.getPage(view) > 1) {
				try {
					ItemAdapter adapter = (ItemAdapter) CListView.getListView(view).getAdapter();
					adapter.items = CListView.getItems(view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				ItemAdapter itemAdapter = new ItemAdapter(view, CListView.getActivity(view));
				CListView.getListView(view).setAdapter(itemAdapter);
			}
		} else if (CListView.getResult(view).gridItems.size() > 0) {
			for (GridItem i : (ArrayList<GridItem>) CListView.getResult(view).gridItems)
				CListView.getGridItems(view).add(i);

			if (CListView.getResult(view).pageInfo.pageCount > CListView.getPage(view))
				CListView.getGridItems(view).add(new HeaderCategory(CListView.getActivity(view).getString(R.string.loading)));
			if (CListView.getPage(view) > 1) {
				try {
					RelatedAdapter adapter = (RelatedAdapter) CListView.getListView(view).getAdapter();
					adapter.items = CListView.getGridItems(view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListView.getListView(view).setAdapter(new RelatedAdapter(view, CListView.getActivity(view)));
			}
		}

		// Loading is cleared only after the lists are rebuilt, and then the result is applied.
		CListView.setLoading(view, false);
		// The activity receives the same result object that was just merged.
		CListView.getActivity(view).onPageLoaded(CListView.getResult(view));
	}
	
	private CListView view;
}
