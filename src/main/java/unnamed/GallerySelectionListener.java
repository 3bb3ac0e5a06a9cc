/*
 * Selection listener that updates the gallery's title text through GalleryView.select. It also
 * records in the page flag list, at the gallery's index, whether position 0 is selected. The flag
 * list comes from the layout passed in here rather than from the holder.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2365032.component.ModulePageLayout;

public final class GallerySelectionListener implements AdapterView.OnItemSelectedListener {
	private GalleryView holder;
	private ModulePageLayout layout;
	public GallerySelectionListener(ModulePageLayout layout, GalleryView holder) {
		this.layout = layout;
		this.holder = holder;
	}
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		holder.select(position);
		if (position == 0) {
			ModulePageLayout.getFlags(layout).set(holder.index, true);
		} else {
			ModulePageLayout.getFlags(layout).set(holder.index, false);
		}
	}
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
