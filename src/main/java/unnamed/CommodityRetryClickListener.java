/*
 * Dialog button handler that retries loading a commodity detail page. It shows the detail view's
 * progress dialog first, then runs the view's load task on a new background thread so the load
 * stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.CommodityDetailPageView;

final class CommodityRetryClickListener implements DialogInterface.OnClickListener {
	private DetailErrorDialogRunnable parentTask;

	CommodityRetryClickListener(DetailErrorDialogRunnable parentTaskSetter) {
		parentTask=parentTaskSetter;
	}

	@Override
	public final void onClick(DialogInterface dialog,int which) {
		CommodityDetailPageView.getProgressDialog(parentTask.task.detailView).show();
		new Thread(CommodityDetailPageView.getLoadTask(parentTask.task.detailView)).start();
	}
}
