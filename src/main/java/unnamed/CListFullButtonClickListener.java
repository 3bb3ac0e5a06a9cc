/*
 * Runs a category's single action from its list button and, for certain outcomes, drops that
 * category from the list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.CListFullView;

final class CListFullButtonClickListener implements android.view.View.OnClickListener {
	private GridItem category;
	private CListFullAdapter adapter;
	
	CListFullButtonClickListener(CListFullAdapter adapter, GridItem category) {
		this.adapter = adapter;
		this.category = category;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.runAction(this.adapter.activity, 
				this.category.actions.get(0), null);
		
		// After the action runs, two cases remove the category from the shared grid list: action
		// id 402, or kind 4 with action state 1. A new adapter then rebinds the list.
		if (this.category.actions.get(0).actionId == 402
				|| (this.category.kind == 4 && this.category.actions
						.get(0).state == 1)) {
		
			CListFullView.getGridItems(this.adapter.view).remove(this.category);
			CListFullView.getListView(this.adapter.view).setAdapter(
					new CListFullAdapter(this.adapter.view, this.adapter.activity));
		}
	}
	
}
