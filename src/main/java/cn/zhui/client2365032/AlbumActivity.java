package cn.zhui.client2365032;

import android.content.Intent;
import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AlbumLoader;

/**
 * A product's images, one at a time, screen-wide, with an "n/N" counter. Extras: isExtends (the
 * images come in piclist) and piclist; without isExtends it shows the action's image.
 */
public class AlbumActivity extends BaseActivity {
	public int imageWidth;
	public int imageHeight;
	private String[] paths;
	private Gallery gallery;
	private TextView indexText;

	@Override
	public View createContentView(Intent intent) {
		imageWidth = screenWidth;
		imageHeight = screenWidth;
		paths = intent.getBooleanExtra("isExtends", false) ? intent.getStringArrayExtra("piclist") : new String[] { item.imageUrl };
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		indexText = new TextView(this);
		indexText.setText("1/" + paths.length);
		gallery = new Gallery(this);
		layout.addView(indexText);
		layout.addView(gallery);
		new AlbumLoader(this).run();
		return layout;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static TextView getIndexText(AlbumActivity activity) {
		return activity.indexText;
	}

	public static String[] getImagePaths(AlbumActivity activity) {
		return activity.paths;
	}
}
