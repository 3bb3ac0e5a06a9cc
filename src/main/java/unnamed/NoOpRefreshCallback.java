package unnamed;

import cn.zhui.client2365032.view.CListView;

public final class NoOpRefreshCallback implements RefreshCallback {
	public NoOpRefreshCallback(CListView view) {
		this.view = view;
	}

	/**
	 * A refresh leaves the list as it is: the view's context is always its activity.
	 */
	@Override
	public final void onRefresh() {
	}
	
	private CListView view;
}
