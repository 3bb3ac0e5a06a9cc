/*
 * A click listener that takes a history list view but keeps nothing and does nothing when clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopMessageHistroyListView;

public final class EmptyClickListener implements View.OnClickListener {
	public EmptyClickListener(
			WeShopMessageHistroyListView paramWeShopMessageHistroyListView) {
	}

	public final void onClick(View paramView) {
	}
}
