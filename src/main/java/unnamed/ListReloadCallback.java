/*
 * Reloads the grid view it was built with whenever a refresh is requested.
 */
package unnamed;

import cn.zhui.client2365032.view.CListGridView;

public final class ListReloadCallback implements RefreshCallback {
	private CListGridView listView;

	public ListReloadCallback(CListGridView listView) {
		this.listView = listView;
	}

	@Override
	public final void onRefresh() {
		CListGridView.reload(this.listView);
	}
}
