/*
 * Feeds a GridView with action cells built from a list of ActionItem entries, and each cell's
 * icon, label and click listener are chosen by the item's keyCode. Cells are recycled through an
 * ImageViewHolder stored as the view tag. Each click listener gets this adapter so it can reach
 * the viewer activity and the context. Key code 100 returns to the main screen through
 * ImageGridOpenMainListener, and 105 reloads the image through ImageGridLoadListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2365032.ImageViewerActivity;
import cn.zhui.client2365032.R;

import java.util.ArrayList;

/**
 * GridView 选项
 */
public final class ImageGridAdapter extends BaseAdapter {

	/**
	 * ArrayList
	 */
	private ArrayList items;

	/**
	 * Inflater
	 */
	private LayoutInflater inflater;

	/**
	 * 用来获取Inflater
	 */
	Context context;

	/**
	 * 父类引用
	 */
	final ImageViewerActivity activity;

	/**
	 * 构造
	 * @param activity 父类引用
	 * @param context 用来获取Inflater
	 * @param items ArrayList
	 */
	public ImageGridAdapter(final ImageViewerActivity activity,
			final Context context, final ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(final int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		ImageViewHolder vHolder = null;
		View vView = convertView;
		// A convert view is reused only when its tag is an ImageViewHolder; any other recycled
		// view is replaced by a freshly inflated cell.
		if (vView == null
				|| vView.getTag() == null
				|| !(vView.getTag() instanceof ImageViewHolder)) {
			vHolder = new ImageViewHolder(this);
			vView = this.inflater.inflate(R.layout.image_item, null);
			vHolder.image = (ImageView) vView.findViewById(R.id.image);
			vHolder.label = (TextView) vView.findViewById(R.id.label);
			vView.setTag(vHolder);
		} else {
			vHolder = (ImageViewHolder) vView.getTag();
		}

		// Every entry in items must be an ActionItem, or this cast throws.
		final ActionItem actionItem = (ActionItem) this.items.get(position);

		// Key codes other than 100 and 105 set no icon, label or listener on the cell.
		switch (actionItem.keyCode) {
		case 100:
			vHolder.image.setBackgroundDrawable(this.activity.getResources()
					.getDrawable(R.drawable.ic_menu_full_screen));
			vHolder.label.setText(this.activity.getResources().getString(
					R.string.maximize_label));
			vView.setOnClickListener(new ImageGridOpenMainListener(this));
			break;
		case 105:
			vHolder.image.setBackgroundDrawable(this.activity.getResources()
					.getDrawable(R.drawable.ic_menu_select_img));
			vHolder.label.setText(this.activity.getResources().getString(
					R.string.select_img));
			vView.setOnClickListener(new ImageGridLoadListener(this));
			break;
		default:
			break;
		}

		return vView;
	}

}
