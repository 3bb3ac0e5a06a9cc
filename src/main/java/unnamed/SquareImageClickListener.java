/*
 * On a tap, resets the grid's page index to 1, sets the request's sourceId to the item's id and
 * turns on refresh. It then shows the grid's existing progress dialog and runs the grid's fetch
 * runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.CListGridView;

final class SquareImageClickListener implements View.OnClickListener
{
	private SquareImageAdapter adapter;
	private GridItem item;
	
	SquareImageClickListener(SquareImageAdapter adapter, GridItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view)
	{
		// All grid state is set before the thread starts; unlike the gallery listener, the
		// existing progress dialog is reused rather than replaced.
		CListGridView.setPageIndex(adapter.gridView, 1);
		CListGridView.getRequest(adapter.gridView).sourceId = item.id;
		CListGridView.setRefresh(adapter.gridView, true);
		CListGridView.getProgressDialog(adapter.gridView).show();
		new Thread(CListGridView.getFetchRunnable(adapter.gridView)).start();
	}
}
