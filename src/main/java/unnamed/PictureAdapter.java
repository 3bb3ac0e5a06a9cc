/*
 * Adapts a list of image URLs for a gallery or grid. Each position yields an ImageView with a
 * minimum size of w by h. The host activity's image loader fills it from a URL built for that
 * size, and shows the activity's default image until the picture arrives.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import cn.zhui.client2365032.BaseActivity;

/** Images at URLs, each w x h, for a gallery or a grid. */
public class PictureAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final List<String> urls;
	private final int w, h;

	public PictureAdapter(BaseActivity activity, List<String> urls, int w, int h) {
		this.activity = activity;
		this.urls = urls;
		this.w = w;
		this.h = h;
	}

	public int getCount() {
		return urls.size();
	}

	public Object getItem(int position) {
		return urls.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is an ImageView. Its minimum size is set again
		// each time, which is harmless because w and h never change.
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
		image.setMinimumWidth(w);
		image.setMinimumHeight(h);
		activity.imageLoader.displayImage(activity, PageLoader.getImageUrl(activity, urls.get(position), w, h), image, activity.defaultImage, w, h, null, 0);
		return image;
	}
}
