/*
 * On click, hands the detail shop's helpAction and the detail view's activity to
 * ActionDispatcher.fetchByName.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopDetailPageView;

public final class HelpClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public HelpClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	public final void onClick(View view) {
		ActionDispatcher.fetchByName(
				WeShopDetailPageView.getActivity(this.detailView),
				WeShopDetailPageView.getDetail(this.detailView).shop.helpAction, null);
	}
}
