/*
 * Adds a newly loaded item to the front of the detail page's recent list and shows the recent
 * area. The detail view is reached through RecentItemLoader's listener. The list is capped at six
 * entries, and a fresh RecentItemAdapter is set on the grid each time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.WeShopDetailPageView;

final class RecentItemUpdater implements Runnable
{
	private RecentItemResult item;
	private RecentItemLoader outer;
	
	RecentItemUpdater(RecentItemLoader outer, RecentItemResult item)
	{
		this.outer = outer;
		this.item = item; 
	}

	public final void run()
	{
		WeShopDetailPageView.getRecentLayout(this.outer.listener.detailView).setVisibility(View.VISIBLE);
		WeShopDetailPageView.refreshRecentCount(this.outer.listener.detailView);
		WeShopDetailPageView.getRecentIcon(this.outer.listener.detailView).setImageResource(R.drawable.recent_icon);
		// hasRecent and recentItems change together on the shared product object.
		WeShopDetailPageView.getDetail(this.outer.listener.detailView).product.hasRecent = true;
		WeShopDetailPageView.getDetail(this.outer.listener.detailView).product.recentItems.add(0, this.item.entry);
		// keep at most six entries, dropping the oldest
		if (WeShopDetailPageView.getDetail(this.outer.listener.detailView).product.recentItems.size() > 6)
			WeShopDetailPageView.getDetail(this.outer.listener.detailView).product.recentItems.remove(-1 + WeShopDetailPageView.getDetail(this.outer.listener.detailView).product.recentItems.size());
		// A new adapter is built over the same list instead of refreshing the old one.
		RecentItemAdapter adapter = new RecentItemAdapter(this.outer.listener.detailView, WeShopDetailPageView.getDetail(this.outer.listener.detailView).product.recentItems);
		WeShopDetailPageView.getRecentGrid(this.outer.listener.detailView).setAdapter(adapter);
	}
}
