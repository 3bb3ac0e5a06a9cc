/*
 * Returns from the options list to the main screen, using the adapter's activity to start it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.main;

/** The home-list row: back to the home screen. */
final class ListClickListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	ListClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// CLEAR_TOP with SINGLE_TOP closes the screens above an existing main instance and reuses
		// it instead of creating another.
		adapter.activity.startActivity(new Intent(adapter.activity, main.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
}
