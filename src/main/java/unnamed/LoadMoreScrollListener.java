/*
 * Drives paging. When the list is scrolled to its last row, it advances the view's page, turns the
 * footer into a progress row and starts the loader on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListView;

public final class LoadMoreScrollListener implements AbsListView.OnScrollListener {

	public LoadMoreScrollListener(CListView context) {
		this.view = context;
	}

	@Override
	public final void onScroll(AbsListView adapterView, int first, int visible, int total) {
		// Fires only when the rows overflow the screen and the last row is visible. For example,
		// first 40, visible 10, total 50 passes, but visible 8, total 8 does not.
		if (visible < total && first + visible == total) {
			// Remembering the first position stops repeated onScroll calls for the same position
			// from starting duplicate loads.
			if (first != CListView.getLastPosition(view)) {
				CListView.setLastPosition(view, first);

				// The loader sets the loading flag at its start, so a page already being fetched
				// is not requested again.
				if (CListView.getPage(view) < CListView.getMaxPage(view) && !CListView.isLoading(view)) {
					// turn the footer row into a progress indicator and fetch the next page
					View view2 = adapterView.getChildAt(visible - 1);
					// the next page follows the rows shown
					CListView.setRefreshing(view, false);
					view2.findViewById(R.id.linearlayout).setVisibility(View.GONE);
					view2.findViewById(R.id.title).setVisibility(View.GONE);
					view2.findViewById(R.id.text).setVisibility(View.GONE);
					view2.findViewById(R.id.progress).setVisibility(View.VISIBLE);

					CListView.nextPage(view);
					new Thread(CListView.getLoader(view)).start();
				}
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView arg0, int arg1) {
	}

	private CListView view;
}
