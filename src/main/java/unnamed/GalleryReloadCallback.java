/*
 * Bridges a refresh request to the gallery: onRefresh asks the gallery to reload its data.
 */
package unnamed;

import cn.zhui.client2365032.view.CListGalleryView;

public final class GalleryReloadCallback implements RefreshCallback {
	
	private CListGalleryView gallery;
	
	public GalleryReloadCallback(CListGalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onRefresh() {
		CListGalleryView.reloadData(this.gallery);
	}

}
