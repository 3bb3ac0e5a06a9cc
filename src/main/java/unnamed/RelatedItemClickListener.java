/*
 * Runs the related row's action through ActionDispatcher, with the adapter's activity as context.
 * A row without an action ignores the tap.
 */
package unnamed;

import android.view.View;

/** A related row: runs the row's action. */
final class RelatedItemClickListener implements View.OnClickListener {
	private final PersonDetailItemAdapter adapter;
	private final RelatedItem item;

	RelatedItemClickListener(PersonDetailItemAdapter adapter, RelatedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.action != null)
			ActionDispatcher.runAction(adapter.activity, item.action, null);
	}
}
