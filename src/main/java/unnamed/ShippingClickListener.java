/*
 * Runs the shipping action that the page view holds at click time through ActionDispatcher, using
 * the updater's activity, when the shipping section is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.CommodityDetailPageView;

final class ShippingClickListener implements View.OnClickListener
{
	private CommodityDetailUpdater owner;

	ShippingClickListener(CommodityDetailUpdater owner)
	{
		this.owner = owner;
	}

	public final void onClick(View view)
	{
		ActionDispatcher.runAction(owner.activity,
				CommodityDetailPageView.getShippingAction(owner.pageView), null);
	}
}
