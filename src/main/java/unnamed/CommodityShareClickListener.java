/*
 * Opens ShareActivity for the current commodity, passing the page's request item, the product
 * title, and its first image URL or an empty string when the product has no images.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.ShareActivity;
import cn.zhui.client2365032.view.CommodityDetailPageView;

final class CommodityShareClickListener implements View.OnClickListener
{
	private CommodityDetailUpdater owner;

	CommodityShareClickListener(CommodityDetailUpdater owner)
	{
		this.owner = owner;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(CommodityDetailPageView.getActivity(owner.pageView),
				ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getRequest(owner.pageView));
		// This needs a non-null product, and the updater installs this listener only when a
		// product is present.
		intent.putExtra("Title", owner.detail.product.title);
		intent.putExtra("ImageURL",
				(owner.detail.product.imageUrls.length > 0) ? owner.detail.product.imageUrls[0] : "");
		CommodityDetailPageView.getActivity(owner.pageView)
				.startActivity(intent);
	}
}
