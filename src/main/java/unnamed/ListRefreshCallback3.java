package unnamed;

import cn.zhui.client2365032.view.CListView;

public final class ListRefreshCallback3 implements RefreshCallback {
	public ListRefreshCallback3(CListView view) {
		this.view = view;
	}

	/**
	 * A refresh only rebinds the view's context to its activity.
	 */
	@Override
	public final void onRefresh() {
		CListView.setContext(view, CListView.getActivity(view));
	}
	
	private CListView view;
}
