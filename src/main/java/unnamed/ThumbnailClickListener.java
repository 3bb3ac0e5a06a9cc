/*
 * Starts AlbumActivity from the adapter's activity on each tap, passing isExtends as true and a
 * piclist array whose only entry is this thumbnail's image URL, so the album gets just that
 * picture.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.AlbumActivity;

/** A thumbnail tap shows its image in the album screen. */
final class ThumbnailClickListener implements View.OnClickListener {
	private final ThumbnailAdapter adapter;
	private final ThumbnailInfo thumbnail;

	ThumbnailClickListener(ThumbnailAdapter adapter, ThumbnailInfo thumbnail) {
		this.adapter = adapter;
		this.thumbnail = thumbnail;
	}

	public void onClick(View view) {
		adapter.activity.startActivity(new Intent(adapter.activity, AlbumActivity.class).putExtra("isExtends", true)
				.putExtra("piclist", new String[] { thumbnail.imageUrl }));
	}
}
