/*
 * Holds the views of one related row so an adapter can bind them without looking them up again.
 * The constructor keeps neither argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a related row. */
final class RelatedItemHolder {
	ImageView iconView, posterView, adImageView;
	TextView titleView, yearView, sponsoredView, adTitleView, descView, viewTimesView, statusView;
	RelativeLayout adLayout;

	RelatedItemHolder(PersonDetailItemAdapter adapter, byte unused) {
	}
}
