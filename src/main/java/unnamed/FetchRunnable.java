/*
 * Loads the current page for a CListGridView on a background thread and routes the outcome. It
 * sets the loading flag, stores the page returned by PageLoader.loadPage and clears the first-load
 * flag. A failed status posts a PostResultRunnable to the UI handler, and success calls
 * dispatchLoaded. A thrown exception dismisses the progress dialog, clears the loading flag and
 * posts an ErrorDialogRunnable.
 */
package unnamed;

import cn.zhui.client2365032.view.CListGridView;

public final class FetchRunnable implements Runnable {
	final CListGridView listView;

	public FetchRunnable(CListGridView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		CListGridView.setLoading(this.listView, true);
		try {
			CListGridView.setPage(this.listView, PageLoader.loadPage(CListGridView.getActivity(this.listView), CListGridView.getRequest(this.listView), "", CListGridView.getPageIndex(this.listView), 0, CListGridView.getExtraParams(this.listView)));
			CListGridView.setFirstLoad(this.listView,false);
			if (!CListGridView.getPage(this.listView).status.success) {
				LoadResult result = CListGridView.getPage(this.listView).status;
				String text = CListGridView.getPage(this.listView).status.message;
				// The result dialog touches views, so it is posted to the UI handler rather than
				// shown from this worker thread.
				CListGridView.getUiHandler(this.listView).post(new PostResultRunnable(this, result, text));
			}else{
				CListGridView.dispatchLoaded(this.listView);
			}
		} catch (Exception e) {
			CListGridView.getProgressDialog(this.listView).dismiss();
			CListGridView.setLoading(this.listView,false);
			CListGridView.getUiHandler(this.listView).post(new ErrorDialogRunnable(this,e));
		}
	}
}
