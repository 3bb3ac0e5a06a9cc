/*
 * Ties one home list row to its action, so a tap hands the action to ActionDispatcher with the
 * adapter's activity as the context.
 */
package unnamed;

import android.view.View;

/** A home list row: runs its action. */
final class ItemCellClickListener implements View.OnClickListener {
	private final ItemListAdapter adapter;
	private final ActionItem action;

	ItemCellClickListener(ItemListAdapter adapter, ActionItem action) {
		this.adapter = adapter;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.runAction(adapter.activity, action, null);
	}
}
