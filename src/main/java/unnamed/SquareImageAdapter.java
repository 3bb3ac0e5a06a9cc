/*
 * Supplies square image cells for CListGridView from the grid item list read at construction. Each
 * cell is sized to the grid's cell size in both directions, and its image is requested at that
 * size through the activity's image loader. Every bind attaches a SquareImageClickListener for the
 * item, which restarts the grid's fetch for that item's id.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.component.MyGridImageView;
import cn.zhui.client2365032.view.CListGridView;

import java.util.ArrayList;

public final class SquareImageAdapter extends BaseAdapter
{
	final CListGridView gridView;
	/**
	 * The list returned by CListGridView.getGridItems at construction; GridUpdateTask reassigns it
	 * through the same-named field of the grid adapters before notifying.
	 */
	ArrayList items;
	private BaseActivity activity;
	
	SquareImageAdapter(CListGridView gridView, BaseActivity activity)
	{
		this.gridView = gridView;
		items = CListGridView.getGridItems(gridView);
		this.activity = activity;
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
		MyGridImageView v;
		if(convertView == null)
		{
			GridItem item = (GridItem)items.get(position);
			// With no view to recycle, a null item yields null.
			if(item == null)
				return null;
			
			v = new MyGridImageView(activity, true);
			// A grid child needs AbsListView.LayoutParams. A cell size of 100 gives a 100 by 100
			// cell and a URL requested at 100 by 100.
			v.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
			v.setAdjustViewBounds(false);
			v.setScaleType(ImageView.ScaleType.CENTER);
		}
		else
			v = (MyGridImageView) convertView;
		
		GridItem item = (GridItem)items.get(position);

		activity.imageLoader.displayImage(activity, PageLoader.getImageUrl(activity, item.imageUrl, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)), v, activity.defaultImage, 0, 0, null, 0);
		v.setClickable(true);
		// The image and the listener are set on every bind, because a recycled cell may have shown
		// another item.
		v.setOnClickListener(new SquareImageClickListener(this, item));
		return v;
	}
	
}
