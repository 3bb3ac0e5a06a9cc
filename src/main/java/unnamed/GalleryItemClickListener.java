/*
 * Runs an action when a gallery item is tapped, taking the content item at the tapped position
 * from the gallery's content list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2365032.view.CListGalleryView;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {

	private CListGalleryView gallery;
	
	public GalleryItemClickListener(CListGalleryView gallery) {
		super();
		this.gallery = gallery;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		if (CListGalleryView.getContentItems(this.gallery).size() > 0) {

			// Positions at or beyond the content list size are ignored.
			if (CListGalleryView.getContentItems(this.gallery).size() > position) {
				ContentItem item = (ContentItem) CListGalleryView.getContentItems(this.gallery)
						.get(position);
				if ((item.actions != null) && (item.actions.size() > 0)) {
					// The first action flagged isDefault wins; with none flagged, the first action
					// is used. Example: of three actions where only the third is default, the
					// third runs.
					ActionItem actionItem = (ActionItem) item.actions.get(0);
					for (int i = 0; i < item.actions.size(); i++) {
						if (((ActionItem) item.actions.get(i)).isDefault) {
							actionItem = (ActionItem) item.actions.get(i);
							break;
						}
					}

					if (actionItem != null) {
						ActionDispatcher.runAction(CListGalleryView.getActivity(this.gallery), actionItem, null);
					}
				}
			}
		}
	}

}
