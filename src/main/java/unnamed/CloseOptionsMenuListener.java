/*
 * Menu item handler that closes the options menu of the content view's host activity. It returns
 * false, so the click is not reported as consumed.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client2365032.view.ContentShowView;

public final class CloseOptionsMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;
	
	public CloseOptionsMenuListener(ContentShowView v) {
		this.contentView=v;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem v) {
		ContentShowView.getHostActivity(this.contentView).closeOptionsMenu();
		return false;
	}
}
