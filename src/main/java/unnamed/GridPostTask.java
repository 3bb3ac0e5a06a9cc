/*
 * Runs on the handler after a load whose status reports failure, and shows the grid view's notice
 * for that status in its activity.
 */
package unnamed;

import cn.zhui.client2365032.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridPostTask implements Runnable
{
	private GridLoadTask loadTask;
	private LoadResult info;
	private String text;
	
	GridPostTask(GridLoadTask loadTask, LoadResult pageInfo, String text)
	{
		this.loadTask = loadTask;
		info = pageInfo;
		this.text = text;
	}

	public final void run()
	{
		loadTask.view.showNotice(CListGridImgTxtView.getActivity(loadTask.view), info);
		// The status message is also wrapped as a single map under the key "text" inside a
		// one-entry list.
		ArrayList l = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", text);
		l.add(map);
	}
}
