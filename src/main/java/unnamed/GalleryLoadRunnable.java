package unnamed;

import cn.zhui.client2365032.view.CListGalleryView;

/**
 * Runs off the UI thread. It fetches the current page, then posts either the update or an error
 * through the gallery's handler.
 */
public final class GalleryLoadRunnable implements Runnable {

	final CListGalleryView gallery;
	
	public GalleryLoadRunnable(CListGalleryView gallery) {
		super();
		this.gallery = gallery;
	}

	@Override
	public final void run() {
		// Set before the request, so selection-driven paging does not start a second load
		// meanwhile.
		CListGalleryView.setLoading(this.gallery, true);
		try {
			
			CListGalleryView.setData(this.gallery,
					PageLoader.loadPage(CListGalleryView.getActivity(this.gallery), CListGalleryView.getRequest(this.gallery), "",
							CListGalleryView.getPage(this.gallery), 0, CListGalleryView.getParams(this.gallery)));
			
			CListGalleryView.setInitialLoad(this.gallery, false);
			CListGalleryView.getProgressDialog(this.gallery).dismiss();

			// A failed result goes to GalleryLoader with its message, and no update runs to clear
			// the loading flag, so it is cleared here; success schedules the update.
			if (!CListGalleryView.getData(this.gallery).status.success) {
				CListGalleryView.setLoading(this.gallery, false);
				LoadResult result = CListGalleryView.getData(this.gallery).status;
				String message = CListGalleryView.getData(this.gallery).status.message;
				this.gallery.handler.post(new GalleryLoader(this, result, message));
				
			} else {
				CListGalleryView.postUpdate(this.gallery);
			}

		} catch (Exception e) {
			// On an exception no update runs either, so the flag is cleared here along with the
			// dialog.
			CListGalleryView.getProgressDialog(this.gallery).dismiss();
			CListGalleryView.setLoading(this.gallery, false);

			this.gallery.handler.post(new ErrorDialogTask(this, e));
		}
	}

}
