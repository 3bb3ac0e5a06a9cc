/*
 * Auto-scrolls a banner gallery one step every three seconds, bouncing between its two ends. It
 * shares the page's per-gallery state list with GalleryTouchListener through holder.index, and it
 * flips holder.forward, the direction flag that GalleryView keeps.
 */
package unnamed;

import cn.zhui.client2365032.component.ModulePageLayout;

import java.util.ArrayList;

public final class GalleryAutoScrollTask implements Runnable {
	private GalleryView holder;
	private ArrayList items;
	private ModulePageLayout layout;
	
	public GalleryAutoScrollTask(ModulePageLayout layout, GalleryView holder, ArrayList items) {
		this.layout = layout;
		this.holder = holder;
		this.items = items;
	}
	
	public final void run() {		
		while(true) {// ends when the thread is interrupted: its page is closed
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					return;
				}
			// Clears this gallery's touch state before each step; this is the same slot that
			// GalleryTouchListener sets true while a finger is down.
			ModulePageLayout.getStates(layout).set(holder.index, false);
					final int currentSelect = holder.gallery.getSelectedItemPosition();
					// Scroll back and forth, reversing direction at either end
					if (holder.forward) {
						holder.gallery.scrollPrevious();
						// Example: with 5 items, a back step taken at position 0 flips the
						// direction, so later steps go forward until position 4 flips it again.
						if (currentSelect <= 0) {
							holder.forward = !holder.forward;
						}
					} else {
						holder.gallery.scrollNext();
						if (currentSelect >= items.size() - 1) {
							holder.forward = !holder.forward;
						}
					}
		}
	}
}
