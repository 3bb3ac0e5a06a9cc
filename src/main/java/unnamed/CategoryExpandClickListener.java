/*
 * Click handler that hands the category's actions and the adapter's activity to
 * ActionDispatcher.showActionChooser, with no inner item.
 */
package unnamed;

import android.view.View;

/** The ">>" button of a category offers its actions. */
final class CategoryExpandClickListener implements View.OnClickListener {
	private final CListFullAdapter adapter;
	private final GridItem category;

	CategoryExpandClickListener(CListFullAdapter adapter, GridItem category) {
		this.adapter = adapter;
		this.category = category;
	}

	@Override
	public void onClick(View v) {
		ActionDispatcher.showActionChooser(adapter.activity, category.actions, null);
	}
}
