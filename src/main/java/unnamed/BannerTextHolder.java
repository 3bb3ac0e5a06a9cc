package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a banner. */
final class BannerTextHolder {
	ImageView image;
	TextView title, subtitle;

	BannerTextHolder(BannerAdapter adapter, byte unused) {
	}
}
