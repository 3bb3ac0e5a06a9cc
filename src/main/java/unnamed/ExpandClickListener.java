/*
 * Collects the row item's actions whose hidden flag is false, in their original order, and hands
 * that list to the action chooser on the adapter's activity with no InnerItem.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/** The expand button of a row offers its visible actions. */
final class ExpandClickListener implements View.OnClickListener {
	private final FullViewAdapter adapter;
	private final ContentItem item;

	ExpandClickListener(FullViewAdapter adapter, ContentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ArrayList<ActionItem> visible = new ArrayList<ActionItem>();
		for (ActionItem a : item.actions)
			if (!a.hidden)
				visible.add(a);
		ActionDispatcher.showActionChooser(adapter.activity, visible, null);
	}
}
