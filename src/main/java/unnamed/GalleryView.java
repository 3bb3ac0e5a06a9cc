/*
 * Banner gallery block for a module page. The constructor inflates the layout, hides the
 * placeholder and registers this gallery in the page's two parallel lists, with a state starting
 * false and a flag starting true. The touch, selection and auto-scroll helpers all address those
 * slots through index.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.component.ModulePageLayout;
import cn.zhui.client2365032.component.MyGallery;

public final class GalleryView extends LinearLayout {
	final ModulePageLayout layout;
	public MyGallery gallery;
	private RelativeLayout placeholder;
	int index;
	boolean active = true;
	/** Which way the banner scrolls by itself: true back, false on. */
	boolean forward;
	public GalleryView(ModulePageLayout layout, Context context) {
		super(context);
		this.layout = layout;
		inflate(context, R.layout.component_gallery, this);
		gallery = (MyGallery) findViewById(R.id.MainFragmentModuleGallery);
		placeholder = (RelativeLayout) findViewById(R.id.RelativeLayoutModuleGallery);
		placeholder.setVisibility(View.GONE);
		gallery.setSpacing(-1);
		// Both lists must grow together, because index is taken from the states list and then used
		// for the flags list as well. With two galleries already registered, this one gets index
		// 2.
		ModulePageLayout.getStates(layout).add(false);
		ModulePageLayout.getFlags(layout).add(true);
		index = ModulePageLayout.getStates(layout).size() - 1;
		// The listeners are attached only after index is set, since every callback writes to the
		// slot at that index.
		gallery.setOnTouchListener(new GalleryTouchListener(this, layout));
		gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this, layout));
	}

	/** Shows the title of the banner item at position. */
	void select(int position) {
		((TextView) findViewById(R.id.MainFragmentModuleGalleryTitle)).setText(((ModuleItem) gallery.getItemAtPosition(position)).title);
	}
}
