package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a home list row. */
final class ItemViewHolder {
	ImageView icon;
	TextView title;

	ItemViewHolder(ItemListAdapter adapter) {
	}
}
