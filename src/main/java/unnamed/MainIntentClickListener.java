/*
 * Closes the menu bar and returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.main;

final class MainIntentClickListener implements View.OnClickListener {

    private MenuItemAdapter adapter;
    
	MainIntentClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		this.adapter.menuBar.toggle();
		Intent intent = new Intent(this.adapter.activity, main.class);
		// Together, CLEAR_TOP and SINGLE_TOP reuse a running main instance and remove the
		// activities above it, instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.activity.startActivity(intent);
	}
}
