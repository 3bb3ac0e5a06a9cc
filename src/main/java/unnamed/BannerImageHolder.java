package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a promo card. */
final class BannerImageHolder {
	ImageView thumbnail;
	TextView title, price, markPrice;

	BannerImageHolder(BannerAdapter adapter, byte unused) {
	}
}
