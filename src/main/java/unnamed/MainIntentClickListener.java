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
		// The menu is closed first, then main is started from the adapter's activity with the
		// flags set below.
		this.adapter.menuBar.toggle();
		Intent intent = new Intent(this.adapter.activity, main.class);
		intent.setFlags(67108864);
        intent.addFlags(536870912);
        this.adapter.activity.startActivity(intent);
	}
}
