/*
 * Turns the content items taken from a CListGridImgTxtView into MyGridImageTextItem cells, reusing
 * a recycled cell when one is passed in. Each cell shows the item's title and loads its image
 * through the activity's shared ImageLoader. A tap runs the item's default action (the first
 * flagged isDefault, else the first) with no InnerItem, and does nothing when the item has no
 * actions.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.component.MyGridImageTextItem;
import cn.zhui.client2365032.view.CListGridImgTxtView;

import java.util.ArrayList;

/** The content items of a CListGridImgTxtView: an image over its title; a tap runs the item's action. */
public final class ImageTextGridAdapter extends BaseAdapter {
	ArrayList items;
	private final BaseActivity activity;

	ImageTextGridAdapter(CListGridImgTxtView view, BaseActivity activity) {
		// Holds whatever list getContentItems returns; getView casts its elements to ContentItem.
		this.items = CListGridImgTxtView.getContentItems(view);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyGridImageTextItem cell = convertView instanceof MyGridImageTextItem ? (MyGridImageTextItem) convertView : new MyGridImageTextItem(activity);
		final ContentItem item = (ContentItem) items.get(position);
		cell.title.setText(item.title);
		// Passing 0 for width and height leaves the loaded bitmap unscaled, since ImageLoader
		// scales only when both are above 0; the activity's default image shows until the load
		// completes.
		activity.imageLoader.displayImage(activity, PageLoader.getImageUrl(activity, item.imageUrl, 0, 0), cell.image, activity.defaultImage, 0, 0, null, 0);
		// A new listener is set on every bind, replacing the one left by the recycled cell's
		// previous item.
		cell.setOnClickListener(v -> {
			ActionItem action = FeedItemClickListener.defaultAction(item.actions);
			if (action != null)
				ActionDispatcher.runAction(activity, action, null);
		});
		return cell;
	}
}
