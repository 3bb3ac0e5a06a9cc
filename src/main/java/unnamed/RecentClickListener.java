package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopDetailPageView;

/** The recent icon records the user's visit to the item, unless the page says they are there already. */
public final class RecentClickListener implements View.OnClickListener {
	final WeShopDetailPageView detailView;

	public RecentClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	public void onClick(View view) {
		if (!WeShopDetailPageView.getDetail(detailView).product.hasRecent)
			new Thread(new RecentItemLoader(this)).start();
	}
}
