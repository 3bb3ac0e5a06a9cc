/*
 * Runs when a load reports no success. It shows the status on the activity, then replaces the
 * list's adapter with a single header row holding the status message.
 */
package unnamed;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListLoadSuccessRunnable implements Runnable {
	ListLoadSuccessRunnable(ListLoader parent, LoadResult status, String text) {
		this.loader = parent; 
		this.result = status; 
		this.text = text;
	}

	@Override
	public final void run() {		
		loader.view.showStatus(CListView.getActivity(loader.view), result);
		// The adapter reads each row from a map, binding the key "text" to the header_item_text
		// view, so one map gives one row.
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", text);
		list.add(map);
		TextListAdapter adapter = new TextListAdapter(CListView.getActivity(loader.view), list, R.layout.header_item,
				new String[] { "text" }, new int[] { R.id.header_item_text });
		CListView.getListView(loader.view).setAdapter(adapter);
	}
	
	private ListLoader loader;
	private LoadResult result;
	private String text;
}
