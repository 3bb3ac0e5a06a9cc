/*
 * Merges the latest loaded page into a CListFullView's rows and must run on the UI thread, since
 * it rebinds adapters. In replace mode it clears both row lists; in append mode it first strips
 * the trailing placeholder. It then appends content items, or grid items when the page has no
 * content items, and adds a loading placeholder when more pages remain. For the first page it
 * installs a new adapter; for later pages it rebinds the current one. Last, it updates the footer
 * and clears the loading flag, which lets InfiniteScrollListener start the next page.
 */
package unnamed;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListFullView;

import java.util.Iterator;

public final class ListUpdateTask implements Runnable {

    private CListFullView listView;
    
    public ListUpdateTask(CListFullView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        FullViewAdapter adapter;
        CListFullAdapter adapter2;
        if (CListFullView.isClearOnLoad(this.listView)) {
            CListFullView.getContentItems(this.listView).clear();
            CListFullView.getGridItems(this.listView).clear();
        } else {
            // drop the trailing "load more" placeholder before appending the new page
            if (CListFullView.getContentItems(this.listView).size() > 0 && (CListFullView.getContentItems(this.listView).get(CListFullView.getContentItems(this.listView).size() - 1) instanceof LoadMoreItem)) {
                CListFullView.getContentItems(this.listView).remove(CListFullView.getContentItems(this.listView).size() - 1);
                if (CListFullView.getPageCount(this.listView) == 1) {
                    adapter = (FullViewAdapter) CListFullView.getListView(this.listView).getAdapter();
                    adapter.items = CListFullView.getContentItems(this.listView);
                    adapter.notifyDataSetChanged();
                }
            }
            // Grid mode uses a HeaderCategory as its trailing placeholder, and it is removed the
            // same way as the content placeholder.
            if (CListFullView.getGridItems(this.listView).size() > 0 && (CListFullView.getGridItems(this.listView).get(CListFullView.getGridItems(this.listView).size() - 1) instanceof HeaderCategory)) {
                CListFullView.getGridItems(this.listView).remove(CListFullView.getGridItems(this.listView).size() - 1);
                if (CListFullView.getPageCount(this.listView) == 1) {
                    adapter2 = (CListFullAdapter) CListFullView.getListView(this.listView).getAdapter();
                    adapter2.items = CListFullView.getGridItems(this.listView);
                    adapter2.notifyDataSetChanged();
                }
            }
        }
        // Content items take priority, and grid items are read only when the page brought none. A
        // page with neither appends nothing but still updates the footer and the loading flag
        // below.
        if (CListFullView.getPageResult(this.listView).contentItems.size() > 0) {
            Iterator<ContentItem> iter = CListFullView.getPageResult(this.listView).contentItems.iterator();
            while (iter.hasNext()) {
                CListFullView.getContentItems(this.listView).add(iter.next());
            }
            // For example, page 2 of 3 gets a placeholder row and page 3 of 3 does not, so the
            // last page ends without one.
            if (CListFullView.getPageResult(this.listView).pageInfo.pageCount > CListFullView.getPage(this.listView)) {
                CListFullView.getContentItems(this.listView).add(new LoadMoreItem(CListFullView.getActivity(this.listView).getString(R.string.loading)));
            }
            // Later pages reuse the bound adapter and point it at the grown list. If a different
            // adapter type is bound, the cast throws a ClassCastException, which is caught here.
            if (CListFullView.getPage(this.listView) > 1) {
                try {
                    adapter = (FullViewAdapter) CListFullView.getListView(this.listView).getAdapter();
                    adapter.items = CListFullView.getContentItems(this.listView);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // The first page builds a fresh adapter, replacing whatever adapter was bound
                // before, such as a single message row.
                CListFullView.getListView(this.listView).setAdapter(new FullViewAdapter(this.listView, CListFullView.getActivity(this.listView)));
            }
        } else {
            if (CListFullView.getPageResult(this.listView).gridItems.size() > 0) {
                Iterator<GridItem> iter = CListFullView.getPageResult(this.listView).gridItems.iterator();
                while (iter.hasNext()) {
                    CListFullView.getGridItems(this.listView).add(iter.next());
                }
                if (CListFullView.getPageResult(this.listView).pageInfo.pageCount > CListFullView.getPage(this.listView)) {
                    CListFullView.getGridItems(this.listView).add(new HeaderCategory(CListFullView.getActivity(this.listView).getString(R.string.loading)));
                }
                if (CListFullView.getPage(this.listView) > 1) {
                    try {
                        adapter2 = (CListFullAdapter) CListFullView.getListView(this.listView).getAdapter();
                        adapter2.items = CListFullView.getGridItems(this.listView);
                        adapter2.notifyDataSetChanged();
                    } catch (Exception e2) {
                    }
                } else {
                    CListFullView.getListView(this.listView).setAdapter(new CListFullAdapter(this.listView, CListFullView.getActivity(this.listView)));
                }
            }
        }
        CListFullView.updateFooter(this.listView);
        // Clearing the flag last means a scroll-triggered load can start only once this page is in
        // place.
        CListFullView.setLoading(this.listView, false);
    }
}
