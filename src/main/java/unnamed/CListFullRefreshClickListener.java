/*
 * Handles a tap on the load-more header row, appending the next page instead of replacing the
 * list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListFullView;

final class CListFullRefreshClickListener implements android.view.View.OnClickListener {

	private CListFullAdapter adapter;
	
	CListFullRefreshClickListener(CListFullAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		CListFullView.setClearOnLoad(this.adapter.view,  false);
		
		// The tapped row swaps its title for a progress bar while the next page loads on a new
		// thread.
		v.findViewById(R.id.category_title).setVisibility(View.GONE);
		v.findViewById(R.id.category_separator).setVisibility(View.GONE);
		v.findViewById(R.id.category_ProgressBar).setVisibility(View.VISIBLE);
		
		CListFullView.prepareNextPage(this.adapter.view);
		
		Runnable runnable = CListFullView.getLoadTask(this.adapter.view);
		Thread thread = new Thread(runnable);
		thread.start();
		
	}
	
}
