/*
 * Merges a freshly loaded page into the gallery's shared content and grid lists and rebinds the
 * gallery adapter. In replace mode both lists are emptied first. In append mode a trailing
 * placeholder left from the previous page is dropped. The new page's content items are appended if
 * it has any, otherwise its grid items. Page one gets a new adapter and later pages update the
 * existing one. Finally the activity is notified and the loading flag cleared; clearing it last
 * keeps the selection listener from starting another load mid-update.
 */
package unnamed;

import cn.zhui.client2365032.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryUpdateRunnable implements Runnable {
	
	private CListGalleryView gallery;

	public GalleryUpdateRunnable(CListGalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void run() {
		if (CListGalleryView.isClearOnLoad(this.gallery)) {

			CListGalleryView.getContentItems(this.gallery).clear();
			CListGalleryView.getGridItems(this.gallery).clear();

		} else {

			// In append mode a trailing LoadMoreItem is removed before new items are added, so it
			// does not end up mid-list. With a single page, the adapter is refreshed at once.
			if (CListGalleryView.getContentItems(this.gallery).size() > 0 &&
					CListGalleryView.getContentItems(this.gallery).get(
							CListGalleryView.getContentItems(this.gallery).size() - 1) instanceof LoadMoreItem) {
				
				CListGalleryView.getContentItems(this.gallery).remove(
						CListGalleryView.getContentItems(this.gallery).size() - 1);
				if (CListGalleryView.getPageCount(this.gallery) == 1) {
					BannerAdapter adapter = (BannerAdapter) CListGalleryView
							.getGalleryView(this.gallery).getAdapter();
					adapter.items = CListGalleryView
							.getContentItems(this.gallery);
					adapter.notifyDataSetChanged();
				}
			}

			// The same applies to a trailing HeaderCategory in the grid list.
			if (CListGalleryView.getGridItems(this.gallery).size() > 0 &&
					CListGalleryView.getGridItems(this.gallery).get(
							CListGalleryView.getGridItems(this.gallery).size() - 1) instanceof HeaderCategory) {
				
				CListGalleryView.getGridItems(this.gallery).remove(
						CListGalleryView.getGridItems(this.gallery).size() - 1);
				if (CListGalleryView.getPageCount(this.gallery) == 1) {
					GalleryImageAdapter adapter = (GalleryImageAdapter) CListGalleryView
							.getGalleryView(this.gallery).getAdapter();
					adapter.items = CListGalleryView
							.getGridItems(this.gallery);
					adapter.notifyDataSetChanged();
				}
			}
			
		}

		// This check runs before the new items are added. An empty list here, as on a first load
		// or a cleared reload, takes initTitle; otherwise updateTitle is used.
		if (CListGalleryView.getContentItems(this.gallery).size() > 0 ||
				CListGalleryView.getGridItems(this.gallery).size() > 0) {
			CListGalleryView.updateTitle(this.gallery, 
					CListGalleryView.getData(this.gallery).title);
		} else {
			this.gallery.initTitle(
					CListGalleryView.getData(this.gallery).title);
		}

		if (CListGalleryView.getData(this.gallery).contentItems.size() > 0) {

			for (ContentItem item : (ArrayList<ContentItem>) CListGalleryView.getData(this.gallery).contentItems) {
				CListGalleryView.getContentItems(this.gallery).add(item);
			}

			int cat = CListGalleryView.getData(this.gallery).pageInfo.total;
			CListGalleryView.getPage(this.gallery);

			// On later pages the existing adapter is reused and notified. If it is not a
			// BannerAdapter, the cast fails, the exception is swallowed, and the display stays as
			// it was.
			if (CListGalleryView.getPage(this.gallery) > 1) {
				try {
					BannerAdapter adapter = (BannerAdapter) CListGalleryView
							.getGalleryView(this.gallery).getAdapter();
					adapter.items = CListGalleryView
							.getContentItems(this.gallery);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListGalleryView.getGalleryView(this.gallery)
						.setAdapter(
								new BannerAdapter(this.gallery, CListGalleryView
										.getActivity(this.gallery)));
			}
		} else if (CListGalleryView.getData(
				this.gallery).gridItems.size() > 0) {

			for (GridItem category : (ArrayList<GridItem>) CListGalleryView.getData(this.gallery).gridItems) {
				CListGalleryView.getGridItems(this.gallery).add(category);
			}

			int cat = CListGalleryView.getData(this.gallery).pageInfo.total;
			CListGalleryView.getPage(this.gallery);

			if (CListGalleryView.getPage(this.gallery) > 1) {
				try {
					GalleryImageAdapter adapter = (GalleryImageAdapter) CListGalleryView
							.getGalleryView(this.gallery).getAdapter();
					adapter.items = CListGalleryView
							.getGridItems(this.gallery);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListGalleryView.getGalleryView(this.gallery)
						.setAdapter(
								new GalleryImageAdapter(this.gallery, CListGalleryView
										.getActivity(this.gallery)));
			}

		}
		
		CListGalleryView.getActivity(this.gallery).onPageLoaded(CListGalleryView.getData(this.gallery));
		
		CListGalleryView.setLoading(this.gallery, false);
	}


}
