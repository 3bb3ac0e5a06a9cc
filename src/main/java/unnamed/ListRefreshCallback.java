package unnamed;

import cn.zhui.client2365032.view.CListFullView;

/**
 * Callback that refreshes the footer of the owning full list view each time it is called.
 */
public final class ListRefreshCallback implements Callback {

    private CListFullView listView;
    
    public ListRefreshCallback(CListFullView listView) {
        this.listView = listView;
    }

    @Override
    public final void call() {
        CListFullView.updateFooter(this.listView);
    }
}
