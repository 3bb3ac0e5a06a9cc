/*
 * On click, passes the shop's linkAction to ActionDispatcher.fetchByName, but only when
 * WeShopDetailPageView.checkLogin returns true; otherwise this listener does nothing more.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopDetailPageView;

public final class LinkClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public LinkClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	public final void onClick(View view) {
		if (WeShopDetailPageView.checkLogin(this.detailView))
			ActionDispatcher.fetchByName(
					WeShopDetailPageView.getActivity(this.detailView),
					WeShopDetailPageView.getDetail(this.detailView).shop.linkAction, null);
	}
}
