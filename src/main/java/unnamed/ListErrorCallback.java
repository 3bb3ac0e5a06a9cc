package unnamed;

import cn.zhui.client2365032.view.CListFullView;

/**
 * Refresh callback for the list's error state, where each refresh request reloads the owning full
 * list view.
 */
public final class ListErrorCallback implements RefreshCallback {

    private CListFullView listView;
    
    public ListErrorCallback(CListFullView listView) {
        this.listView = listView;
    }

    public void onRefresh() {
        CListFullView.reload(this.listView);
    }
}
