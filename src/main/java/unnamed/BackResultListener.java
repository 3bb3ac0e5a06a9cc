package unnamed;

import android.view.KeyEvent;

import cn.zhui.client2365032.view.WeShopMessageHistroyListView;

public final class BackResultListener implements IntCallback {
	private WeShopMessageHistroyListView listView;

	public BackResultListener(
			WeShopMessageHistroyListView paramWeShopMessageHistroyListView) {
		listView = paramWeShopMessageHistroyListView;
	}

	/**
	 * Only the back key sets result 60235 on the activity; any other key does nothing.
	 */
	@Override
	public final void onResult(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
			WeShopMessageHistroyListView.getActivity(this.listView).setResult(60235);
	}
}
