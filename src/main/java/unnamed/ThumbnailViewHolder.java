package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a thumbnail cell. */
final class ThumbnailViewHolder {
	ImageView image;
	TextView title;

	ThumbnailViewHolder(ThumbnailAdapter adapter, byte unused) {
	}
}
