/*
 * Records in the page's flag list whether this gallery has its first item selected. The slot at
 * the gallery's index becomes true at position 0 and false at any other position. GalleryView
 * installs this listener after its index is assigned.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2365032.component.ModulePageLayout;

final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
	private GalleryView gallery;
	GalleryItemSelectedListener(GalleryView gallery, ModulePageLayout layout) {
		this.gallery = gallery;
	}
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			ModulePageLayout.getFlags(gallery.layout).set(gallery.index, true);
		} else {
			ModulePageLayout.getFlags(gallery.layout).set(gallery.index, false);
		}
	}
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
