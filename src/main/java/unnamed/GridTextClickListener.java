/*
 * Sets the tapped ActionItem as the grid view's current action and then reloads the grid, both
 * through CListGridView's static accessors on the adapter's gridView.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.CListGridView;

/** Makes the tapped tab's action current, then reloads the grid. */
final class GridTextClickListener implements View.OnClickListener {
	private final GridTextAdapter adapter;
	private final ActionItem item;

	GridTextClickListener(GridTextAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		CListGridView.setCurrentAction(adapter.gridView, item);
		CListGridView.reload(adapter.gridView);
	}
}
