package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopDetailPageView;

public final class LinkClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public LinkClickListener(WeShopDetailPageView paramWeShopDetailPageView) {
		detailView = paramWeShopDetailPageView;
	}

	/**
	 * The shop link action runs only after checkLogin passes; otherwise the click does nothing
	 * here.
	 */
	public final void onClick(View paramView) {
		if (WeShopDetailPageView.checkLogin(this.detailView))
			ActionDispatcher.fetchByName(
					WeShopDetailPageView.getActivity(this.detailView),
					WeShopDetailPageView.getDetail(this.detailView).shop.linkAction, null);
	}
}
