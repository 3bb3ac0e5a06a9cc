/*
 * When called, passes the gallery's current page data to the activity's onPageLoaded, repeating
 * that notification without loading anything.
 */
package unnamed;

import cn.zhui.client2365032.view.CListGalleryView;

public final class GalleryRefreshCallback implements Callback {

	private CListGalleryView gallery;
	
	public GalleryRefreshCallback(CListGalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void call() {
		CListGalleryView.getActivity(this.gallery).onPageLoaded(
				CListGalleryView.getData(this.gallery));
	}

}
