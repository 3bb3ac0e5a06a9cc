/*
 * Opens a tapped category by reloading the list from page one, with that category's id as the
 * request source.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.CListFullView;

final class CListFullCategoryClickListener implements android.view.View.OnClickListener {

	private CListFullAdapter adapter;
	private GridItem item;
	
	CListFullCategoryClickListener(CListFullAdapter adapter, GridItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// All request state is set before the load thread starts, because the load task reads the
		// page, source id and clear flag when it runs.
		CListFullView.setPage(this.adapter.view, 1);
		CListFullView.getRequest(this.adapter.view).sourceId = this.item.id;
		CListFullView.setClearOnLoad(this.adapter.view, true);
		CListFullView.prepareReload(this.adapter.view);
		
		Runnable runnable = CListFullView.getLoadTask(this.adapter.view);
		Thread thread = new Thread(runnable);
		thread.start();
		
	}
	
}
