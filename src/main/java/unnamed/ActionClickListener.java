/*
 * Forwards a click on a menu row to the owning menu bar's callback, and does nothing when that bar
 * has no callback set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.BaseMenuBar;

final class ActionClickListener implements View.OnClickListener {

	private MenuItemAdapter adapter;
	
	ActionClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		
		if (BaseMenuBar.getCallback(adapter.menuBar) != null) {
	        BaseMenuBar.getCallback(adapter.menuBar).call();
	    }
	}
}
