/*
 * Closes the menu, then starts ShareActivity with the current screen's ActionItem plus its title,
 * image URL and description as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.ShareActivity;

/** The menu bar's share entry: opens the share screen for the screen's item. */
final class MenuShareClickListener implements View.OnClickListener {
	private final MenuItemAdapter adapter;

	MenuShareClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.toggle();
		// item is dereferenced for the image and description extras, so the activity must hold an
		// ActionItem here.
		ActionItem item = adapter.activity.item;
		adapter.activity.startActivity(new Intent(adapter.activity, ShareActivity.class).putExtra("ActionItem", item)
				.putExtra("Title", adapter.title).putExtra("ImageURL", item.imageUrl).putExtra("Description", item.description));
	}
}
