/*
 * Supplies the views for the banner gallery from the content item list taken from the gallery when
 * the adapter is built. Each position is drawn in one of two layouts. An item whose activity info
 * has type 1 becomes a card with thumbnail, title, price and struck-through mark price. Every
 * other item becomes an image with a title and subtitle. A recycled view is reused only when its
 * tag holds the holder class of the layout being drawn, so the two layouts never share a view.
 * Image URLs come from PageLoader.getImageUrl, sized from the gallery, and are loaded through the
 * activity's image loader.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListGalleryView;

import java.util.ArrayList;

public final class BannerAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	/**
	 * The list returned by CListGalleryView.getContentItems at construction; getCount, getItem and
	 * getView all read it, and nothing here replaces it.
	 */
	ArrayList items;
	private BaseActivity activity;
	private CListGalleryView gallery;

	BannerAdapter(CListGalleryView gallery, BaseActivity activity)
	{
		this.gallery = gallery;
		items = CListGalleryView.getContentItems(gallery);
		this.activity = activity;
	    // Obtained once from the activity and used to inflate both row layouts.
	    inflater = (LayoutInflater) activity.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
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
		ContentItem item = (ContentItem)items.get(position);
		// Stays false unless the type-1 branch runs. Items with null activity info, type 0 or any
		// other type therefore fall through to the text layout below.
		boolean handled = false;
		View view = convertView;
		
		if(item.activityInfo != null && item.activityInfo.type != 0)
		{
			switch(item.activityInfo.type)
			{
			case 1:			
				BannerImageHolder holder;
				// A tag of the other holder class means the view was built for the text layout, so
				// a fresh card view is inflated instead of casting the tag.
				if(view == null || view.getTag() == null || !(view.getTag() instanceof BannerImageHolder))
	        	{
					holder=new BannerImageHolder(this, (byte)0);
					view = inflater.inflate(R.layout.widget_activity_imgtxt_content, null);
					holder.thumbnail = (ImageView)view.findViewById(R.id.thumbnail);
					holder.title = (TextView)view.findViewById(R.id.activity_title);
					holder.price = (TextView)view.findViewById(R.id.activity_price);
					holder.markPrice = (TextView)view.findViewById(R.id.activity_mark_price);
					// The title width is three fifths of the screen width; a 720 px screen gives
					// 720 * 3 / 5 = 432 px. It is set only on inflation, and recycled cards keep
					// it.
					holder.title.getLayoutParams().width = (activity.screenWidth * 3/5);
					view.setTag(holder);
	        	}
				else
				{
					holder = (BannerImageHolder) view.getTag();					
				}

				// Each field is set to VISIBLE or GONE on every bind, because a recycled card may
				// still carry the visibility left by a previous item.
				if(!item.activityInfo.detail.imageUrl.equals(""))
				{
					holder.thumbnail.setVisibility(View.VISIBLE);
					holder.thumbnail.getLayoutParams().width = CListGalleryView.getImageWidth(gallery);
					holder.thumbnail.getLayoutParams().height = CListGalleryView.getImageWidth(gallery);
					// The thumbnail is a square of the gallery's image width. That width is the
					// requested image size, and 0 is passed for the height.
					activity.imageLoader.displayImage(activity, PageLoader.getImageUrl(activity, item.activityInfo.detail.imageUrl, CListGalleryView.getImageWidth(gallery), 0), holder.thumbnail, activity.defaultImage, CListGalleryView.getImageWidth(gallery), 0, null, 0);
				}
				else
					holder.thumbnail.setVisibility(View.GONE);
				
				if(!item.activityInfo.detail.title.equals(""))
				{
					holder.title.setVisibility(View.VISIBLE);
					holder.title.setText(Html.fromHtml(item.activityInfo.detail.title));
				}
				else
					holder.title.setVisibility(View.GONE);
				
				if(!item.activityInfo.detail.price.equals(""))
				{
					holder.price.setVisibility(View.VISIBLE);
					holder.price.setText(activity.getString(R.string.price_mark) + item.activityInfo.detail.price);
				}
				else
					holder.price.setVisibility(View.GONE);
				
				// The mark price is hidden when it is "0" as well as when it is empty.
				if(!item.activityInfo.detail.markPrice.equals("0") && !item.activityInfo.detail.markPrice.equals(""))
				{
					holder.markPrice.setVisibility(View.VISIBLE);
					holder.markPrice.setText(activity.getString(R.string.price_mark) + item.activityInfo.detail.markPrice);
					// Strike-through is added to the paint's other flags.
					holder.markPrice.getPaint().setFlags(holder.markPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}
				else
					holder.markPrice.setVisibility(View.GONE);
				
				handled = true;
				break;
			default:
				break;
			}
		}
		
		if(!handled)
		{
			PageLoader.log("大图轮播列表 view new");
			BannerTextHolder holder;
			// Same reuse rule as the card branch: a missing tag or a card holder leads to
			// inflating the image layout.
			if(view == null || view.getTag() == null || !(view.getTag() instanceof BannerTextHolder))
	        {
				holder = new BannerTextHolder(this, (byte)0);
				view = inflater.inflate(R.layout.gallery_img_item, null);
				holder.image=(ImageView)view.findViewById(R.id.thumbnail);
				holder.image.setMinimumHeight(CListGalleryView.getImageWidth(gallery));//设置大小
				holder.image.setMinimumWidth(CListGalleryView.getImageWidth(gallery));//设置大小
				holder.title=(TextView)view.findViewById(R.id.title_tv);
				holder.subtitle=(TextView)view.findViewById(R.id.subtitle_tv);
				view.setTag(holder);
	        }
			else
			{
				holder = (BannerTextHolder) view.getTag();
			}

			// Unlike the card branch, the image is requested on every bind, whatever imageUrl
			// holds, using both the gallery's image width and height.
			activity.imageLoader.displayImage(activity, PageLoader.getImageUrl(activity, item.imageUrl, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)), holder.image, activity.defaultImage, 0, 0, null, 0);
			
			// Title and subtitle are parsed as HTML, and each is hidden when its string is empty.
			if(item.title.equals(""))
			{
				holder.title.setVisibility(View.GONE);
			}
			else
			{
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(Html.fromHtml(item.title));
			}

			if(item.subtitle.equals(""))
			{
				holder.subtitle.setVisibility(View.GONE);
			}
			else
			{
				holder.subtitle.setVisibility(View.VISIBLE);
				holder.subtitle.setText(Html.fromHtml(item.subtitle));
			}
		}
        
        return view;
	}
	
}
