/*
 * Supplies one ImageView per grid item of the gallery, sized to the gallery's image width and
 * height and centred without scaling. Each bind loads the item's image through the activity's
 * image loader. It also attaches a GalleryImageClickListener for the item, which restarts the
 * gallery load for that item's id.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter
{
	final CListGalleryView gallery;
	ArrayList items;
	private BaseActivity activity;
	
	GalleryImageAdapter(CListGalleryView gallery, BaseActivity activity)
	{
		this.gallery = gallery;
		items = CListGalleryView.getGridItems(gallery);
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
		ImageView v;
		// A view is created only when none is recycled. The image and the click listener are reset
		// on every call, because a recycled view may have shown another position.
		if(convertView == null)
		{
			GridItem item = (GridItem)items.get(position);
			// When there is no view to recycle, a null item returns null instead of a view.
			if(item == null)
				return null;
			
			v = new ImageView(activity);
			// Gallery.LayoutParams fixes every cell at the gallery's image size; the same width
			// and height are requested from the image URL builder.
			v.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)));
			v.setAdjustViewBounds(false);
			v.setScaleType(ImageView.ScaleType.CENTER);
		}
		else
			v = (ImageView) convertView;
		
		GridItem item = (GridItem)items.get(position);

		activity.imageLoader.displayImage(activity, PageLoader.getImageUrl(activity, item.imageUrl, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)), v, activity.defaultImage, 0, 0, null, 0);
		v.setClickable(true);
		v.setOnClickListener(new GalleryImageClickListener(this, item));
		return v;
	}
	
}
