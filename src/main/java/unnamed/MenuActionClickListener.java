package unnamed;

import android.view.View;

/** A custom menu bar entry: closes the menu and runs the entry's action. */
final class MenuActionClickListener implements View.OnClickListener {
	private final MenuItemAdapter adapter;
	private final ActionItem item;

	MenuActionClickListener(MenuItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.toggle();
		ActionDispatcher.runAction(adapter.activity, item, null);
	}
}
