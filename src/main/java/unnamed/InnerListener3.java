package unnamed;

import android.content.Intent;
import android.view.View;

/** The menu bar's share entry: shares the screen's title and address as text. */
final class InnerListener3 implements View.OnClickListener {
	private final MenuItemAdapter adapter;

	InnerListener3(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.toggle();
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
				adapter.title + " " + adapter.activity.item.sourceId);
		adapter.activity.startActivity(Intent.createChooser(intent, adapter.title));
	}
}
