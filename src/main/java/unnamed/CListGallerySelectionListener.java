/*
 * Lets the sliding menu take touches only while the first gallery item is selected. Fetches the
 * next page once the last loaded item is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2365032.view.CListGalleryView;

public final class CListGallerySelectionListener implements AdapterView.OnItemSelectedListener {

	private CListGalleryView gallery;
	private PageResult data;
	
	public CListGallerySelectionListener(CListGalleryView gallery, PageResult data) {
		this.gallery = gallery;
		this.data = data;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view,
			int position, long id) {

		if (position == 0) {
			CListGalleryView.getActivity(this.gallery).slidingMenu.setTouchable(true);
		} else {
			CListGalleryView.getActivity(this.gallery).slidingMenu.setTouchable(false);
		}
		
		// load the next page once the last item of the loaded pages is selected
		if ((this.data.contentItems.size() * CListGalleryView.getPage(this.gallery) - 1 == position)
				&& (CListGalleryView.getPage(this.gallery) < CListGalleryView.getPageCount(this.gallery))
				&& (!CListGalleryView.isLoading(this.gallery))) {
			// Example: with 10 items in data and page 2, selecting position 19 (10 × 2 − 1) starts
			// the load, provided page 2 is below the page count and no load is running.
			CListGalleryView.setClearOnLoad(this.gallery, false);
			CListGalleryView.prepareNextPage(this.gallery);
			Thread thread = new Thread(CListGalleryView.getLoadTask(this.gallery));
			thread.start();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView arg0) {}

}
