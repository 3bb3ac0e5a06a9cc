package unnamed;

import android.view.View;

/** A tap on a row runs its default action, else its first. */
final class FeedItemClickListener implements View.OnClickListener {
	private final FullViewAdapter adapter;
	private final ContentItem item;

	FeedItemClickListener(FullViewAdapter adapter, ContentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionItem action = defaultAction(item.actions);
		if (action != null)
			ActionDispatcher.runAction(adapter.activity, action, null);
	}

	/** The first action flagged isDefault, else the first; null when there is none. */
	static ActionItem defaultAction(java.util.ArrayList<ActionItem> actions) {
		for (ActionItem a : actions)
			if (a.isDefault)
				return a;
		return actions.isEmpty() ? null : actions.get(0);
	}
}
