/*
 * Opens the image viewer activity from a content row, passing that entry's sourceId as the
 * SourceID intent extra. The adapter's activity serves both as the intent's context and as the one
 * that starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.ImageViewerActivity;

final class ImageViewerClickListener implements android.view.View.OnClickListener {
	private FullViewAdapter adapter;
	private ContentItem item;
	
	ImageViewerClickListener(FullViewAdapter adapter, ContentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.adapter.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", this.item.sourceId);
		this.adapter.activity.startActivity(intent);
	}

}
