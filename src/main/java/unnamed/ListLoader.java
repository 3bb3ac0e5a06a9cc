package unnamed;

import cn.zhui.client2365032.view.CListView;

/**
 * Fetches the current page in the background, 50 entries per request, using the view's category
 * and sort.
 */
public final class ListLoader implements Runnable {
	public ListLoader(CListView view) {
		this.view = view;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final void run() {
		// The loading flag stops the scroll listener starting a second load. If the fetch throws,
		// the flag is reset here.
		CListView.setLoading(view, true);

		try {
			CListView.setFailed(view, false);
			CListView.setResult(view, PageLoader.loadPage(CListView.getActivity(view), CListView.getRequest(view), "", CListView.getPage(view), 50,
					CListView.getSort(view)));

			// A status that is not ok is shown on the handler's thread. An ok status goes to
			// finishLoad.
			if (!CListView.getResult(view).status.success) {
				final LoadResult status = CListView.getResult(view).status; 
				final String text = CListView.getResult(view).status.message;
				CListView.getHandler(view).post(new ListLoadSuccessRunnable(this, status, text));
			} else {
				CListView.finishLoad(view);
			}
		} catch (Exception e) {
			CListView.setLoading(view, false);
			CListView.getHandler(view).post(new ListLoadErrorRunnable(this, e));
		}
	}

	final CListView view;
}
