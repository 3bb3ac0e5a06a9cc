/*
 * Lists action items as icon-and-title cells, with the last position turned into an
 * advanced-options entry. Each ordinary cell loads an icon sized for the screen density and runs
 * its action when tapped. The last cell opens the option list instead. Cells are reused through an
 * ItemViewHolder stored as the view tag.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.main;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater;
	private ArrayList items;
	final main activity;

	public ItemListAdapter(main activity, Context context, ArrayList itemList) {
		this.activity = activity;
		this.context = context;
		this.items = itemList;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int index) {
		return this.items.get(index);
	}

	@Override
	public final long getItemId(int index) {
		return index;
	}

	@Override
	public final View getView(int index, View view, ViewGroup parent) {
		ActionItem action = (ActionItem) this.items.get(index);

		ItemViewHolder holder = null;

		// A recycled view is reused only if its tag is an ItemViewHolder; otherwise a fresh cell
		// is inflated and its holder attached.
		if (view != null && view.getTag() != null
				&& view.getTag() instanceof ItemViewHolder) {
			holder = (ItemViewHolder) view.getTag();
		} else {
			holder = new ItemViewHolder(this);
			view = this.inflater.inflate(R.layout.itemlist_cell, null);

			holder.icon = (ImageView) view.findViewById(R.id.itemlist_icon);
			holder.title = (TextView) view.findViewById(R.id.itemlist_title);
			view.setTag(holder);
		}

		// The last item's own icon and title are never shown, because that slot always becomes the
		// options entry.
		if (index != this.items.size() - 1) {

			DisplayMetrics displayMetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay()
					.getMetrics(displayMetrics);

			String fileUrl = action.iconUrl;
			// The 32x32 part of the icon URL is swapped for a density-matched size. For example,
			// density 1.5 turns …/32x32/… into …/96x96/…, and densities not listed use 64x64.
			if (displayMetrics.density == 0.75) {
				fileUrl = fileUrl.replace("32x32", "48x48");
			} else if (displayMetrics.density == 1) {
				fileUrl = fileUrl.replace("32x32", "64x64");
			} else if (displayMetrics.density == 1.5) {
				fileUrl = fileUrl.replace("32x32", "96x96");
			} else if (displayMetrics.density == 2) {
				fileUrl = fileUrl.replace("32x32", "128x128");
			} else {
				fileUrl = fileUrl.replace("32x32", "64x64");
			}

			activity.iconLoader.displayImage(context, PageLoader.getImageUrl(context, fileUrl, 0, 0),
					holder.icon, null, 0, 0, null, 0);

			holder.title.setText(action.title);

			view.setOnClickListener(new ItemCellClickListener(this, action));

		} else {
			holder.icon.setImageResource(R.drawable.option_icon);
			holder.title.setText(this.activity.getResources().getString(R.string.advancedOptions));

			view.setOnClickListener(new OptionListClickListener(this));
		}

		return view;
	}

}
