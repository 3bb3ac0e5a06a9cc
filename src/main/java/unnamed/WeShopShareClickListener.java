/*
 * Opens ShareActivity for the detail page's product. It passes the title, the first image URL when
 * there is one, a fixed description string and the share ActionItem from the detail view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.ShareActivity;
import cn.zhui.client2365032.view.WeShopDetailPageView;

public final class WeShopShareClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public WeShopShareClickListener(WeShopDetailPageView paramWeShopDetailPageView) {
		detailView = paramWeShopDetailPageView;
	}

	public final void onClick(View paramView) {
		Intent localIntent = new Intent(WeShopDetailPageView.getActivity(this.detailView),
				ShareActivity.class);
		localIntent.putExtra("Title",
				WeShopDetailPageView.getDetail(this.detailView).product.title);
		// With an empty imageUrls list, no ImageURL extra is added at all.
		if (WeShopDetailPageView.getDetail(this.detailView).product.imageUrls.size() > 0)
			localIntent.putExtra(
					"ImageURL",
					WeShopDetailPageView.getDetail(this.detailView).product.imageUrls.get(0));
		localIntent.putExtra("Description", "description");
		localIntent.putExtra("ActionItem",
				WeShopDetailPageView.getShareAction(this.detailView));
		WeShopDetailPageView.getActivity(this.detailView).startActivity(localIntent);
	}
}
