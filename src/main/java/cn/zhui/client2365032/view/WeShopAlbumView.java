/*
 * Lays out a title line above a three-column picture grid; setup fills both for one album.
 */
package cn.zhui.client2365032.view;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2365032.BaseActivity;
import unnamed.AlbumItem;
import unnamed.PictureAdapter;
import unnamed.ShopInfo;

/** One album's pictures in a grid, under the shop's name (when there is a shop); also the pictures screen (action 200002). */
public class WeShopAlbumView extends LinearLayout {
	private final TextView header;
	private final GridView grid;

	public WeShopAlbumView(BaseActivity activity) {
		super(activity);
		setOrientation(VERTICAL);
		header = new TextView(activity);
		grid = new GridView(activity);
		grid.setNumColumns(3);
		addView(header);
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setup(BaseActivity activity, AlbumItem album, ShopInfo shop) {
		activity.setPageTitle(album.name, null);
		header.setText(shop == null ? album.name : shop.name + " - " + album.name);
		// Each cell is a square a third of the screen wide: 1080 pixels gives 360 by 360.
		int size = activity.screenWidth / 3;
		// The first image is skipped, so four images show indices 1 to 3; with no images min(1, 0)
		// = 0 gives an empty list. The adapter gets a copy of the sublist.
		grid.setAdapter(new PictureAdapter(activity, new ArrayList<String>(album.images.subList(Math.min(1, album.images.size()), album.images.size())), size, size));
	}
}
