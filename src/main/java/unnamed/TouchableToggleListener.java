/*
 * On each touch, lets the activity's sliding menu take touches only when the gallery is hidden or
 * on its first picture. Swipes made while the gallery shows a later picture therefore do not move
 * the menu.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2365032.view.WeShopDetailPageView;

public final class TouchableToggleListener implements TouchCallback {
	private WeShopDetailPageView detailView;

	public TouchableToggleListener(
			WeShopDetailPageView paramWeShopDetailPageView) {
		detailView = paramWeShopDetailPageView;
	}

	@Override
	public final void handleTouch(MotionEvent paramMotionEvent) {
		if ((WeShopDetailPageView.isGalleryVisible(this.detailView))
				&& (WeShopDetailPageView.getGallery(this.detailView)
						.getSelectedItemPosition() != 0)) {
			WeShopDetailPageView.getActivity(this.detailView).slidingMenu.setTouchable(false);
			return;
		}
		WeShopDetailPageView.getActivity(this.detailView).slidingMenu.setTouchable(true);
	}
}
