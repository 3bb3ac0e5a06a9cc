/*
 * Loads the next page of a CListFullView when the user scrolls its last row into view. It swaps
 * that row's label and icon for a progress bar and starts the view's shared load task on a
 * background thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListFullView;

public final class InfiniteScrollListener implements AbsListView.OnScrollListener {

    private CListFullView listView;
    
    public InfiniteScrollListener(CListFullView listView) {
        this.listView = listView;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // the last row became visible: start loading the next page once per position
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListFullView.getLastPosition(this.listView)) {
            // The position is recorded before the page checks, so later onScroll calls at the same
            // position do nothing even when no load was started.
            CListFullView.setLastPosition(this.listView, firstVisibleItem);
            // For example, with first 15, visible 5 and total 20, 15 + 5 = 20 reaches the end. A
            // load starts only while the current page is below the page count and no load is
            // running.
            if (CListFullView.getPage(this.listView) < CListFullView.getPageCount(this.listView) && !CListFullView.isLoading(this.listView)) {
                View loadMoreView = view.getChildAt(visibleItemCount - 1);
                // Append mode makes ListUpdateTask keep the existing rows and strip the trailing
                // placeholder instead of clearing everything.
                CListFullView.setClearOnLoad(this.listView, false);
                loadMoreView.findViewById(R.id.loadmore_item_label).setVisibility(View.GONE);
                loadMoreView.findViewById(R.id.loadmore_item_icon).setVisibility(View.GONE);
                loadMoreView.findViewById(R.id.loadmore_item_bar).setVisibility(View.VISIBLE);
                CListFullView.prepareNextPage(this.listView);
                new Thread(CListFullView.getLoadTask(this.listView)).start();
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
