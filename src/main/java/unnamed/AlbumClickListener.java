/*
 * Opens AlbumActivity over the commodity detail page, passing the page's image URL list under
 * "piclist" and a true "isExtends" flag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.AlbumActivity;
import cn.zhui.client2365032.view.CommodityDetailPageView;

final class AlbumClickListener implements View.OnClickListener
{
	private CommodityDetailUpdater owner;

	AlbumClickListener(CommodityDetailUpdater owner)
	{
		this.owner = owner;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(CommodityDetailPageView.getActivity(owner.pageView),
				AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// The URLs are read at click time, so they are the ones last stored on the page by
		// CommodityDetailUpdater.
		intent.putExtra("piclist", CommodityDetailPageView.getImageUrls(owner.pageView));
		CommodityDetailPageView.getActivity(owner.pageView).startActivity(intent);
	}
}
