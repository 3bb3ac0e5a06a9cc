package unnamed;

import android.view.View;

/** A tap on a cell runs its item's default action, else its first. */
final class FeedGridItemClickListener implements View.OnClickListener {
	private final FeedGridAdapter adapter;
	private final ContentItem item;

	FeedGridItemClickListener(FeedGridAdapter adapter, ContentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionItem action = FeedItemClickListener.defaultAction(item.actions);
		if (action != null)
			ActionDispatcher.runAction(adapter.activity, action, null);
	}
}
