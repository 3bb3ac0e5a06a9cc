/*
 * Fetches the current page of a CListFullView on a background thread. It marks the view as
 * loading, stores the page returned by PageLoader, and posts any follow-up view work through the
 * view's handler.
 */
package unnamed;

import cn.zhui.client2365032.view.CListFullView;

public final class LoadTask implements Runnable {

    final CListFullView listView;
    
    public LoadTask(CListFullView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        CListFullView.setLoading(this.listView, true);
        try {
        	CListFullView.setPageResult(listView, PageLoader.loadPage(CListFullView.getActivity(listView),
                    CListFullView.getRequest(listView), "", CListFullView.getPage(listView), 0,
                    CListFullView.getFilter(listView)));
            CListFullView.setPending(this.listView, false);
            // A successful status goes to showEmpty and ends the task; otherwise the status and
            // its message are posted to ShowResultTask for display.
            if (CListFullView.getPageResult(listView).status.success) {
                CListFullView.showEmpty(this.listView);
                return;
            }
            LoadResult result = CListFullView.getPageResult(listView).status;
            String text = CListFullView.getPageResult(listView).status.message;
            CListFullView.getHandler(this.listView).post(new ShowResultTask(this, result, text));
        } catch (Exception e) {
            // On any exception the loading flag is cleared here, and an error dialog offering
            // retry is posted.
            CListFullView.setLoading(this.listView, false);
            CListFullView.getHandler(this.listView).post(new LoadErrorDialogTask(this, e));
        }
    }
}
