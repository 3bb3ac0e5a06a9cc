/*
 * Closes the menu, then prompts in a dialog titled with the adapter's title that holds one
 * EditText. Its search button turns AppConfig.searchTemplate into a SearchUrl and runs it as an
 * action.
 */
package unnamed;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

/** The menu bar's search entry: asks for a word and opens the configured search page for it. */
final class MenuSearchClickListener implements View.OnClickListener {
	private final MenuItemAdapter adapter;

	MenuSearchClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.toggle();
		// The lambda below captures this field and reads its text only when the search button is
		// pressed.
		final EditText input = new EditText(adapter.activity);
		new AlertDialog.Builder(adapter.activity).setTitle(adapter.title).setView(input)
				.setPositiveButton(cn.zhui.client2365032.R.string.search, (dialog, which) -> {
					// The typed text is URI-encoded before it replaces {zhuiword}, e.g. "red
					// shoes" becomes "red%20shoes", which keeps the URL valid.
					ActionItem item = new ActionItem(new SearchUrl(AppConfig.searchTemplate.replace("{zhuiword}", Uri.encode(input.getText().toString()))));
					ActionDispatcher.runAction(adapter.activity, item, null);
				}).show();
	}
}
