/*
 * Opens ImageViewDialogActivity for a feed item's own status image, passing that image's URL in
 * the "SourceID" extra and starting it from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.ImageViewDialogActivity;

final class SecondaryImageClickListener implements View.OnClickListener {
	private FullViewAdapter adapter;
	private ContentItem item;

	SecondaryImageClickListener(FullViewAdapter paramFullViewAdapter,
			ContentItem paramContentItem) {
		this.adapter = paramFullViewAdapter;
		this.item = paramContentItem;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.adapter.activity,
				ImageViewDialogActivity.class);
		// FullViewAdapter attaches this listener only when the status has no retweet and has a
		// non-empty imageUrl.
		localIntent.putExtra("SourceID", this.item.feed.status.imageUrl);
		this.adapter.activity.startActivity(localIntent);
	}
}
