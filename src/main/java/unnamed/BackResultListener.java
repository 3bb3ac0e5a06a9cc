package unnamed;

import cn.zhui.client2365032.view.WeShopMessageHistroyListView;

public final class BackResultListener implements IntCallback {
	private WeShopMessageHistroyListView listView;

	public BackResultListener(
			WeShopMessageHistroyListView paramWeShopMessageHistroyListView) {
		listView = paramWeShopMessageHistroyListView;
	}

	/**
	 * Only the value 4 sets result 60235 on the activity; any other value does nothing.
	 */
	@Override
	public final void onResult(int paramInt) {
		if (paramInt == 4)
			WeShopMessageHistroyListView.getActivity(this.listView).setResult(60235);
	}
}
