/*
 * On click, runs the action of the detail's third related item through ActionDispatcher.runAction.
 * relatedItems must hold at least three entries, or get(2) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopDetailPageView;

public final class ThirdRelatedItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public ThirdRelatedItemClickListener(
			WeShopDetailPageView paramWeShopDetailPageView) {
		detailView = paramWeShopDetailPageView;
	}

	public final void onClick(View paramView) {
		ActionDispatcher.runAction(WeShopDetailPageView.getActivity(this.detailView),
				WeShopDetailPageView.getDetail(this.detailView).relatedItems.get(2).action,
				null);
	}
}
