/*
 * Runs on the UI thread after a fetch returns a failed status. It asks the fetcher's grid view to
 * show the result dialog for that status, using the view's activity.
 */
package unnamed;

import cn.zhui.client2365032.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class PostResultRunnable implements Runnable {
	private FetchRunnable fetcher;
	private LoadResult result;
	private String text;
	
	PostResultRunnable(FetchRunnable paramFetchRunnable,LoadResult paramLoadResult,
			String paramString) {
		this.fetcher = paramFetchRunnable;
		this.result = paramLoadResult;
		this.text = paramString;
	}

	@Override
	public final void run() {
		fetcher.listView.showResultDialog(CListGridView.getActivity(fetcher.listView), this.result);
		// The status message is also placed under the key "text" in a map held in a one-entry
		// list.
		ArrayList localArrayList = new ArrayList();
		HashMap localHashMap = new HashMap();
		localHashMap.put("text",this.text);
		localArrayList.add(localHashMap);
	}
}
