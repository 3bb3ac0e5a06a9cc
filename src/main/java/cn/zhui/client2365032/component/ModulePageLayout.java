/*
 * Builds a vertical page from a PageResult. A search box comes first when the page's search
 * template is non-empty. Each module then becomes either a banner gallery with its own auto-scroll
 * thread, or a header followed by a grid or list. Every cell view comes from the inner
 * CellAdapter, which loads its image through the activity's imageLoader. The states and flags
 * lists start empty here and are reached, with the activity, through the static getters by the
 * listener and scroll classes.
 */
package cn.zhui.client2365032.component;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import unnamed.*;

/**
 * The modules of a module page, top to bottom: the search box when the page has a search
 * template, then each module: a banner gallery that moves on by itself, or a grid or list with
 * its header and "more".
 */
public class ModulePageLayout extends LinearLayout {
	/**
	 * Owns the image loader, default image, layout inflater and destroyListeners used below.
	 */
	private final BaseActivity activity;
	/** Per banner: whether it is being touched. */
	private final ArrayList<Boolean> states = new ArrayList<Boolean>();
	/** Per banner: whether its first item is selected. */
	private final ArrayList<Boolean> flags = new ArrayList<Boolean>();

	public ModulePageLayout(BaseActivity activity, PageResult page) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		// searchTemplate is compared with equals, so it must not be null; "" means no search box.
		if (!page.config.searchTemplate.equals("")) {
			SearchBox box = new SearchBox(activity);
			box.button.setOnClickListener(new SearchClickListener(this, box, page.config));
			addView(box);
		}
		for (ModuleItem module : page.modules) {
			// Kinds are matched exactly; any kind other than "banner" or "grid" is shown as a
			// list.
			if (module.kind.equals("banner")) {
				GalleryView banner = new GalleryView(this, activity);
				banner.gallery.setAdapter(new CellAdapter(module.cells, module.kind));
				banner.gallery.setOnItemClickListener(new ModuleItemClickListener(this, module.cells));
				banner.gallery.setOnItemSelectedListener(new GallerySelectionListener(this, banner));
				// Each banner gets its own daemon thread, so a running scroll task does not keep
				// the JVM from exiting.
				Thread scroll = new Thread(new GalleryAutoScrollTask(this, banner, module.cells));
				scroll.setDaemon(true);
				scroll.start();
				// The thread's interrupt is added to the activity's destroyListeners, so the
				// activity can stop it.
				activity.destroyListeners.add(scroll::interrupt);
				addView(banner);
				// Banners skip the header, so only grid and list modules get a title and "more".
				continue;
			}
			addHeader(module);
			if (module.kind.equals("grid")) {
				GridContainerView grid = new GridContainerView(this, activity);
				grid.grid.setAdapter(new CellAdapter(module.cells, module.kind));
				grid.grid.setOnItemClickListener(new ModuleItemClickListener(this, module.cells));
				addView(grid);
			} else {
				ListContainerView list = new ListContainerView(this, activity);
				list.list.setAdapter(new CellAdapter(module.cells, module.kind));
				list.list.setOnItemClickListener(new ModuleItemClickListener(this, module.cells));
				addView(list);
			}
		}
	}

	/** The module's title and "more"; both run the module's action. */
	private void addHeader(ModuleItem module) {
		LinearLayout header = new LinearLayout(activity);
		// Padding values are raw pixels, not density-scaled.
		header.setPadding(12, 16, 12, 8);
		TextView title = new TextView(activity);
		title.setText(module.title);
		title.setTypeface(Typeface.DEFAULT_BOLD);
		title.setOnClickListener(new ModuleClickListener(this, module));
		// Width 0 with weight 1 lets the title take the free space and push "more" to the right
		// end.
		header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		TextView more = new TextView(activity);
		more.setText(R.string.more);
		more.setOnClickListener(new ModuleMoreClickListener(this, module));
		header.addView(more);
		addView(header);
	}

	public static BaseActivity getActivity(ModulePageLayout layout) {
		return layout.activity;
	}

	public static ArrayList<Boolean> getStates(ModulePageLayout layout) {
		return layout.states;
	}

	public static ArrayList<Boolean> getFlags(ModulePageLayout layout) {
		return layout.flags;
	}

	/** A module's cells: banner images, grid cells (image over title) or list rows (icon and title). */
	private class CellAdapter extends BaseAdapter {
		private final ArrayList<ModuleItem> cells;
		private final String kind;

		CellAdapter(ArrayList<ModuleItem> cells, String kind) {
			this.cells = cells;
			this.kind = kind;
		}

		public int getCount() {
			return cells.size();
		}

		public Object getItem(int position) {
			return cells.get(position);
		}

		public long getItemId(int position) {
			// Positions double as ids, since cells carry no id of their own.
			return position;
		}

		public View getView(int position, View view, ViewGroup parent) {
			ModuleItem cell = cells.get(position);
			ImageView image;
			if (kind.equals("banner")) {
				// A recycled ImageView is reused; anything else gets a new one, and each time it
				// is set to fill the gallery item.
				image = view instanceof ImageView ? (ImageView) view : new ImageView(activity);
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				image.setLayoutParams(new Gallery.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				view = image;
			} else if (kind.equals("grid")) {
				// A recycled grid item is reused only when it is a MyGridImageTextItem.
				MyGridImageTextItem item = view instanceof MyGridImageTextItem ? (MyGridImageTextItem) view : new MyGridImageTextItem(activity);
				item.title.setText(cell.title);
				image = item.image;
				view = item;
			} else {
				// List rows are inflated only when there is no view to reuse; a reused view is
				// taken to be an itemlist_cell row.
				if (view == null)
					view = activity.getLayoutInflater().inflate(R.layout.itemlist_cell, parent, false);
				((TextView) view.findViewById(R.id.itemlist_title)).setText(cell.title);
				image = (ImageView) view.findViewById(R.id.itemlist_icon);
			}
			// Each kind ends with an ImageView here, so one call loads the cell's image and shows
			// the activity's default image in its place.
			activity.imageLoader.displayImage(activity, cell.imageUrl, image, activity.defaultImage, 0, 0, null, 0);
			return view;
		}
	}
}
