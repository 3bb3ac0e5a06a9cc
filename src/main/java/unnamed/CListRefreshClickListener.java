/*
 * Handles a tap on a load-more row of a FullViewAdapter list by loading and appending the next
 * page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListFullView;

final class CListRefreshClickListener implements android.view.View.OnClickListener {

	private FullViewAdapter adapter;
	
	CListRefreshClickListener(FullViewAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		CListFullView.setClearOnLoad(this.adapter.listView,  false);
		// The tapped row hides its title and shows a progress bar. clearOnLoad false makes the
		// load append to the existing items rather than replace them.
		v.findViewById(R.id.category_title).setVisibility(View.GONE);
		v.findViewById(R.id.category_separator).setVisibility(View.GONE);
		v.findViewById(R.id.category_ProgressBar).setVisibility(View.VISIBLE);
		CListFullView.prepareNextPage(this.adapter.listView);
		
		Runnable runnable = CListFullView.getLoadTask(this.adapter.listView);
		Thread thread = new Thread(runnable);
		thread.start();
		
	}
	
}
