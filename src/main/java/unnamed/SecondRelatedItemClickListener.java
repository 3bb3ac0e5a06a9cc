/*
 * On click, runs the action of the detail's second related item through
 * ActionDispatcher.runAction. relatedItems must hold at least two entries, or get(1) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopDetailPageView;

public final class SecondRelatedItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public SecondRelatedItemClickListener(
			WeShopDetailPageView paramWeShopDetailPageView) {
		detailView = paramWeShopDetailPageView;
	}

	public final void onClick(View paramView) {
		ActionDispatcher.runAction(WeShopDetailPageView.getActivity(this.detailView),
				WeShopDetailPageView.getDetail(this.detailView).relatedItems.get(1).action,
				null);
	}
}
