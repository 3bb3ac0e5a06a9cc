/*
 * Runs the promo action that the page view holds at click time through ActionDispatcher, using the
 * updater's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.CommodityDetailPageView;

final class PromoClickListener implements View.OnClickListener
{
	private CommodityDetailUpdater owner;

	PromoClickListener(CommodityDetailUpdater owner)
	{
		this.owner = owner;
	}

	public final void onClick(View view)
	{
		ActionDispatcher.runAction(owner.activity,
				CommodityDetailPageView.getPromoAction(owner.pageView), null);
	}
}
