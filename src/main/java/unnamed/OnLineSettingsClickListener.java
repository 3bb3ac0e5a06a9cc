package unnamed;

import android.view.View;

/** The online-settings row: runs the action the server names OnLineSettings. */
final class OnLineSettingsClickListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	OnLineSettingsClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		ActionDispatcher.fetchByName(adapter.activity, "OnLineSettings", null);
	}
}
