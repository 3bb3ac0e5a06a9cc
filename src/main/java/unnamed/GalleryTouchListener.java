/*
 * Marks this gallery as touched in the page's state list while a finger is down or moving, and
 * clears the mark on release. The gallery's index is the slot it writes.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2365032.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {
	private GalleryView gallery;
	GalleryTouchListener(GalleryView gallery, ModulePageLayout layout) {
		this.gallery = gallery;
	}
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
			ModulePageLayout.getStates(gallery.layout).set(gallery.index, true);
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			ModulePageLayout.getStates(gallery.layout).set(gallery.index, false);
		}
		// Returning false leaves the event to the gallery itself, so swiping still works.
		return false;
	}
}
