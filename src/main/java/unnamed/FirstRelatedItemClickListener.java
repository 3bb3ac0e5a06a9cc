/*
 * On click, runs the action of the detail's first related item through ActionDispatcher.runAction.
 * relatedItems must hold at least one entry, or get(0) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopDetailPageView;

public final class FirstRelatedItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public FirstRelatedItemClickListener(
			WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	public final void onClick(View view) {
		ActionDispatcher.runAction(WeShopDetailPageView.getActivity(this.detailView),
				((RelatedItem) WeShopDetailPageView.getDetail(this.detailView).relatedItems.get(0)).action,
				null);
	}
}
