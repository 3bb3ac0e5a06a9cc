/*
 * Handles a click on a grid cell. It resets the view to page 1, sets the request's sourceId to the
 * clicked item's id and marks the load as a refresh. It then shows the progress dialog and starts
 * the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.CListGridImgTxtView;

final class GridImageClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private GridItem item;

	GridImageClickListener(GridImageAdapter adapter,
			GridItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		CListGridImgTxtView.setPageIndex(this.adapter.gridView,
				1);
		CListGridImgTxtView.getRequest(this.adapter.gridView).sourceId = this.item.id;
		CListGridImgTxtView.setRefresh(this.adapter.gridView,
				true);
		CListGridImgTxtView.getProgressDialog(this.adapter.gridView).show();
		new Thread(CListGridImgTxtView
				.getLoadTask(this.adapter.gridView)).start();
	}
}
