package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a menu bar entry. */
final class EntryViewHolder {
	ImageView icon;
	TextView label;

	EntryViewHolder(MenuItemAdapter adapter) {
	}
}
