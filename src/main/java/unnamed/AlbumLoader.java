package unnamed;

import cn.zhui.client2365032.AlbumActivity;

/** Puts the album's images into its gallery, with the page counter following the selection. */
public final class AlbumLoader implements Runnable {
	final AlbumActivity activity;

	public AlbumLoader(AlbumActivity activity) {
		this.activity = activity;
	}

	public void run() {
		AlbumActivity.getGallery(activity).setAdapter(new AlbumAdapter(activity, activity, AlbumActivity.getImagePaths(activity)));
		AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumPageListener(this, activity));
	}
}
