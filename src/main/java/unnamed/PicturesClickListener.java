/*
 * Handles a tap on the detail page's pictures by opening a new BaseActivity. It passes the
 * product's picture data under the key Pictures and a fresh ActionItem under the key ActionItem.
 * The detail view's activity serves both as the Intent's context and as the caller of
 * startActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.view.WeShopDetailPageView;

public final class PicturesClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public PicturesClickListener(WeShopDetailPageView paramWeShopDetailPageView) {
		detailView = paramWeShopDetailPageView;
	}

	/**
	 * Opens BaseActivity with the picture data. Only the action type of the ActionItem is set, to 200002.
	 */
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(WeShopDetailPageView.getActivity(this.detailView),
				BaseActivity.class);
		localIntent.putExtra("Pictures",
				WeShopDetailPageView.getDetail(this.detailView).pictures);
		ActionItem localActionItem = new ActionItem();
		localActionItem.actionType = 200002;
		localIntent.putExtra("ActionItem", localActionItem);
		WeShopDetailPageView.getActivity(this.detailView).startActivity(localIntent);
	}
}
