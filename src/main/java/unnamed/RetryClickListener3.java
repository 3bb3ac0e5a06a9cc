package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.CommodityDetailPageView;

/**
 * Retry shows the progress dialog again and runs the view's load task on a new thread.
 */
final class RetryClickListener3 implements DialogInterface.OnClickListener {
	private DetailErrorDialogRunnable parentTask;

	RetryClickListener3(DetailErrorDialogRunnable parentTaskSetter) {
		parentTask=parentTaskSetter;
	}

	@Override
	public final void onClick(DialogInterface dialog,int which) {
		CommodityDetailPageView.getProgressDialog(parentTask.task.detailView).show();
		new Thread(CommodityDetailPageView.getLoadTask(parentTask.task.detailView)).start();
	}
}
