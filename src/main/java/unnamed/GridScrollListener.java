/*
 * Loads the next page of the grid when it is scrolled to its end.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2365032.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener
{
	private CListGridImgTxtView view;
	
	public GridScrollListener(CListGridImgTxtView view)
	{
		this.view = view;
	}
	
	public final void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// A load starts only when all of these hold: the items do not all fit on screen, the last
		// item is visible, the first visible position differs from the one that last started a
		// load, the page is below the page count, and no load is running. For example, 20 items
		// with 8 visible from position 12 start one load.
		if(visibleItemCount >= totalItemCount || firstVisibleItem + visibleItemCount != totalItemCount
				|| firstVisibleItem == CListGridImgTxtView.getLastFirstVisible(view)
		    || CListGridImgTxtView.getPage(view) >= CListGridImgTxtView.getPageCount(view) || CListGridImgTxtView.isLoading(view))
		{
			return;
		}

		CListGridImgTxtView.setLastFirstVisible(view, firstVisibleItem);
		CListGridImgTxtView.setRefresh(view, false);
		CListGridImgTxtView.nextPage(view);
		CListGridImgTxtView.getProgressDialog(view).show();
		new Thread(CListGridImgTxtView.getLoadTask(view)).start();
	}

	public final void onScrollStateChanged(AbsListView absListView, int scrollState)
	{
	}
}
