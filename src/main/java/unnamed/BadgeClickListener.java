/*
 * Runs the badge action that the page view holds at click time through ActionDispatcher, using the
 * updater's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.CommodityDetailPageView;

final class BadgeClickListener implements View.OnClickListener
{
	private CommodityDetailUpdater owner;

	BadgeClickListener(CommodityDetailUpdater owner)
	{
		this.owner = owner;
	}

	public final void onClick(View view)
	{
		ActionDispatcher.runAction(owner.activity,
				CommodityDetailPageView.getBadgeAction(owner.pageView), null);
	}
}
