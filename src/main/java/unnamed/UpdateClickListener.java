package unnamed;

import android.view.View;

/** The update-check row: checks the server for a newer version on a thread. */
final class UpdateClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	UpdateClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
