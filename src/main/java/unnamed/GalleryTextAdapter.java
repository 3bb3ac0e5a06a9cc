/*
 * Supplies tab-like text cells for a list of action items passed in by the caller rather than read
 * from the gallery. Each cell shows the item's title, coloured as selected when its position
 * equals the gallery's selected index, and an icon chosen by the item's state. A
 * GalleryTextClickListener on the text makes the item the gallery's current action and reloads the
 * gallery.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryTextAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	final CListGalleryView gallery;
	private ArrayList items;

	public GalleryTextAdapter(CListGalleryView gallery, ArrayList items)
	{
		this.gallery =gallery;
		this.items = items;
	    inflater = (LayoutInflater) CListGalleryView.getActivity(gallery).getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int position)
	{
		return items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{		
		ActionItem item =(ActionItem) items.get(position);
		// A null item returns the recycled view unchanged, which can itself be null.
		if(item == null)
			return convertView;
		
		GalleryTextHolder holder;
		
		// Any tagged view is taken to hold a GalleryTextHolder. The layout is inflated without a
		// parent, so the root layout attributes of main_tab_item are not applied.
		if ( convertView==null || convertView.getTag()==null)
		{
			holder=new GalleryTextHolder(this);
			convertView = inflater.inflate(R.layout.main_tab_item, null);
			holder.text = (TextView)convertView.findViewById(R.id.tab_text);
			holder.icon = (ImageView)convertView.findViewById(R.id.img);
			convertView.setTag(holder);
		}
		else
		{
			holder = (GalleryTextHolder) convertView.getTag();
		}
		
		// The colour is set on every bind because a recycled cell may have been the selected one.
		// The selected index is read at draw time, so a new selection shows only when cells are
		// redrawn.
		if(CListGalleryView.getSelectedIndex(gallery) == position)
		{
			holder.text.setTextColor(gallery.getResources().getColor(R.color.main_tab_item_bg_hover));
		}
		else
		{
			holder.text.setTextColor(gallery.getResources().getColor(R.color.main_tab_item_td));
		}
		
		// Only states 10 and 11 show an icon; any other state clears the one a reused view had.
		if(item.state == 10)
			holder.icon.setImageResource(R.drawable.jia);
		else if(item.state == 11)
			holder.icon.setImageResource(R.drawable.jian);
		else
			holder.icon.setImageDrawable(null);
		
		holder.text.setText(item.title);
		// A new listener is attached on every bind so that a recycled cell acts for its current
		// item.
		holder.text.setOnClickListener(new GalleryTextClickListener(this, item));
		
		return convertView;
	}
}
