/*
 * Shows a shop item's recent visitors in a grid. Each cell is inflated from the thumbnail layout
 * or reused, and gets the visitor's picture and title.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.WeShopDetailPageView;

/** A shop item's recent visitors: picture and name. */
public class RecentItemAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final List<GridItem> items;

	public RecentItemAdapter(WeShopDetailPageView view, List<GridItem> items) {
		this.activity = WeShopDetailPageView.getActivity(view);
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A reused cell is rebound in full, image and label, so no earlier visitor's content stays
		// visible.
		View cell = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.thumbnail_item, null);
		// The 48 dp size is converted by DensityUtil and used for both width and height. It serves
		// as the size requested in the image URL and as the display size.
		int size = DensityUtil.dip2px(activity, 48);
		activity.imageLoader.displayImage(activity, PageLoader.getImageUrl(activity, items.get(position).imageUrl, size, size),
				(ImageView) cell.findViewById(R.id.thumb_image), activity.defaultImage, size, size, null, 0);
		((TextView) cell.findViewById(R.id.thumb_label)).setText(items.get(position).title);
		return cell;
	}
}
