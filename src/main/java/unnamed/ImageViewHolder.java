package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one entry of the image viewer's menu grid. */
final class ImageViewHolder {
	ImageView image;
	TextView label;

	ImageViewHolder(ImageGridAdapter adapter) {
	}
}
