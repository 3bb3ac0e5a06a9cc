package unnamed;

import cn.zhui.client2365032.view.CListGalleryView;

public final class GalleryReloadCallback implements ReloadCallback {
	
	private CListGalleryView gallery;
	
	public GalleryReloadCallback(CListGalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void reload() {
		// Delegates the reload to the gallery.
		CListGalleryView.reloadData(this.gallery);
	}

}
