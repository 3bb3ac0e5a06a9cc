/*
 * Opens ImageViewDialogActivity for the retweeted image of a feed item, passing that image's URL
 * in the "SourceID" extra and starting it from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.ImageViewDialogActivity;

final class PrimaryImageClickListener implements View.OnClickListener {
	private FullViewAdapter adapter;
	private ContentItem item;

	PrimaryImageClickListener(FullViewAdapter paramFullViewAdapter,
			ContentItem paramContentItem) {
		this.adapter = paramFullViewAdapter;
		this.item = paramContentItem;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.adapter.activity,
				ImageViewDialogActivity.class);
		// Needs feed, status and retweeted to be non-null; FullViewAdapter attaches this listener
		// only when it shows a retweet that has an image.
		localIntent.putExtra("SourceID", this.item.feed.status.retweeted.imageUrl);
		this.adapter.activity.startActivity(localIntent);
	}
}
