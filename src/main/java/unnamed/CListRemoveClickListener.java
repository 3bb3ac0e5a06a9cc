/*
 * Runs one action of a content entry and, for certain outcomes, takes the entry out of the list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.CListFullView;

final class CListRemoveClickListener implements android.view.View.OnClickListener {
	private ActionItem item;
	private FullViewAdapter adapter;
	private ContentItem entry;
	
	CListRemoveClickListener(FullViewAdapter adapter, ActionItem item, ContentItem entry) {
		this.adapter = adapter;
		this.item = item;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.runAction(this.adapter.activity, this.item, null);

		// Action id 402, or state 1 together with kind 4, triggers removal; any other action
		// leaves the list as it is.
		if (this.item.actionId == 402 || 
				(this.item.state == 1 && this.item.kind == 4)) {
			// Remove and Reload
			CListFullView.getContentItems(this.adapter.listView).remove(this.entry);
			CListFullView.getListView(this.adapter.listView).setAdapter(
					new FullViewAdapter(this.adapter.listView,
							this.adapter.activity));
		}
	}
	
}
