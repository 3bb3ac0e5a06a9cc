/*
 * Grid adapter over the thumbnail list held by the commodity detail page. Each row shows a
 * thumbnail's image and title and gets a click listener bound to that thumbnail. Rows are recycled
 * through a view holder stored in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter
{
	BaseActivity activity;
	/**
	 * The list reference returned by the page view's getThumbnails, read once in the constructor.
	 */
	private ArrayList items;
	private LayoutInflater inflater;

	public ThumbnailAdapter(CommodityDetailPageView pageView, BaseActivity activity)
	{
		this.activity = activity;
		inflater = ((LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		items = CommodityDetailPageView.getThumbnails(pageView);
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
		// Every item reports id 0.
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ThumbnailInfo thumbnail = (ThumbnailInfo) items.get(position);
		// A null entry returns convertView as given, with nothing bound.
		if (thumbnail == null)
			return convertView;
		ThumbnailViewHolder holder;
		// A recycled view without a holder tag is treated as a new row and inflated again.
		if ((convertView == null) || (convertView.getTag() == null))
		{
			holder = new ThumbnailViewHolder(this, (byte) 0);
			convertView = inflater.inflate(R.layout.thumbnail_item, null);
			holder.image = ((ImageView) convertView.findViewById(R.id.thumb_image));
			holder.title = ((TextView) convertView.findViewById(R.id.thumb_label));
			convertView.setTag(holder);
		}
		else
		{
			holder = (ThumbnailViewHolder) convertView.getTag();
		}
		// An empty image URL or title clears a recycled row's old image or text.
		if (!thumbnail.imageUrl.equals(""))
		{
			// Requests a square image of 96 dip, converted to pixels, for both sides.
			int size = DensityUtil.dip2px(activity, 96.0F);
			activity.imageLoader.displayImage(activity,
					PageLoader.getImageUrl(activity, thumbnail.imageUrl, size, size),
					holder.image, activity.defaultImage, 0, 0, null, 0);
		}
		else
		{
			holder.image.setImageDrawable(null);
		}
		if (!thumbnail.title.equals(""))
		{
			holder.title.setText(thumbnail.title);
		}
		else
		{
			holder.title.setText("");
		}
		// A new listener on each bind ties the row to the thumbnail it now shows, not the one it
		// held before recycling.
		convertView.setOnClickListener(new ThumbnailClickListener(this, thumbnail));
		return convertView;
	}
}
