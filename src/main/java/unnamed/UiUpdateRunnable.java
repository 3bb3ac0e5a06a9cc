/*
 * Runnable posted by HtmlLoadRunnable through the handler. It passes the load result it was built
 * with, and the view's activity, to the detail view's showLoadResult.
 */
package unnamed;

import cn.zhui.client2365032.view.CommodityDetailPageView;

final class UiUpdateRunnable implements Runnable {
	private LoadResult result;
	private HtmlLoadRunnable task;

	UiUpdateRunnable(HtmlLoadRunnable loadTask,LoadResult loadResult) {
		task=loadTask;
		result=loadResult; 
	}
	
	@Override
	public final void run() {
		task.detailView.showLoadResult(CommodityDetailPageView.getActivity(task.detailView),result);
	}
}
