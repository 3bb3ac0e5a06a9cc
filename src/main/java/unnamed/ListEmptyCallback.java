package unnamed;

import cn.zhui.client2365032.view.CListFullView;

/**
 * Refresh callback for the empty-list state that reloads the owning full list view whenever it is
 * triggered.
 */
public final class ListEmptyCallback implements RefreshCallback {

    private CListFullView listView;
    
    public ListEmptyCallback(CListFullView listView) {
        this.listView = listView;
    }

    public void onRefresh() {
        CListFullView.reload(this.listView);
    }
}
