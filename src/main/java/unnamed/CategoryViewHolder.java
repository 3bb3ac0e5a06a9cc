package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a category row. */
final class CategoryViewHolder {
	TextView title;
	ImageView icon;

	CategoryViewHolder(CategoryAdapter adapter) {
	}
}
