package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of a tab. */
final class GalleryTextHolder {
	TextView text;
	ImageView icon;

	GalleryTextHolder(BaseAdapter adapter) {
	}
}
