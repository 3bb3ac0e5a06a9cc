/*
 * Fetches a shop's album page on a background thread and, back on the UI thread, either lists its
 * albums or shows the failure message.
 */
package cn.zhui.client2365032.view;

import android.os.Handler;
import android.widget.ListView;

import cn.zhui.client2365032.BaseActivity;
import unnamed.ActionItem;
import unnamed.PageData;
import unnamed.PageLoader;
import unnamed.ShopInfo;
import unnamed.WeShopAlbumAdapter;

/** A shop's albums shown in BaseActivity (item type 43), loaded here: cover and "name(count)" rows; a tap shows the album. */
public class WeShopAlbumCoverView extends ListView {
	private final Handler handler = new Handler();
	/**
	 * Null until a successful load stores the page's shop; read through getShopInfo.
	 */
	private ShopInfo shop;

	public WeShopAlbumCoverView(BaseActivity activity, ActionItem item) {
		super(activity);
		new Thread(() -> {
			try {
				PageData page = PageLoader.loadPage(activity, item.zid, item.actionId, "", item.actionParam, 1, 0, "", "", 200, item, true);
				handler.post(() -> {
					// A failed status shows the server message and leaves the list without an
					// adapter.
					if (!page.status.success) {
						activity.showMessage(page.status.message);
						return;
					}
					shop = page.shop;
					activity.onPageLoaded(page);
					setAdapter(new WeShopAlbumAdapter(this, page.albums, activity));
				});
			} catch (Exception e) {
				// String.valueOf turns a null exception message into the text "null" instead of
				// passing null on.
				handler.post(() -> activity.showMessage(String.valueOf(e.getMessage())));
			}
		}).start();
	}

	public static ShopInfo getShopInfo(WeShopAlbumCoverView v) {
		return v.shop;
	}
}
