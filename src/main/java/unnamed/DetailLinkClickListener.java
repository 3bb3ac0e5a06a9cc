/*
 * On click, passes the detail's comments.detailAction, the detail view's activity and null to
 * ActionDispatcher.fetchByName.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopDetailPageView;

public final class DetailLinkClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public DetailLinkClickListener(
			WeShopDetailPageView paramWeShopDetailPageView) {
		detailView = paramWeShopDetailPageView;
	}

	public final void onClick(View paramView) {
		ActionDispatcher.fetchByName(
				WeShopDetailPageView.getActivity(this.detailView),
				WeShopDetailPageView.getDetail(this.detailView).comments.detailAction, null);
	}
}
