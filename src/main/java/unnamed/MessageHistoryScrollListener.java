/*
 * Starts loading older messages on a new thread when the list reaches its top and more pages
 * remain.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2365032.view.WeShopMessageHistroyListView;

public final class MessageHistoryScrollListener implements AbsListView.OnScrollListener
{
	private WeShopMessageHistroyListView listView;

	public MessageHistoryScrollListener(WeShopMessageHistroyListView listView)
	{
		this.listView = listView;
	}

	/**
	 * paramInt1 is the first visible position, so 0 means the top row is on screen. onScroll fires
	 * many times during one scroll, hence the loading check.
	 */
	public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
	{
		// older messages are loaded when scrolled to the top
		if ((WeShopMessageHistroyListView.getPage(this.listView) < WeShopMessageHistroyListView.getPageCount(this.listView)) && (!WeShopMessageHistroyListView.isLoading(this.listView)) && (paramInt1 == 0))
		{
			// The loading mark is set before the thread starts, so the isLoading check can turn
			// away the scroll events that follow.
			WeShopMessageHistroyListView.startLoading(this.listView);
			new Thread(WeShopMessageHistroyListView.getLoadRunnable(this.listView)).start();
		}
	}

	public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
	{
	}
}
