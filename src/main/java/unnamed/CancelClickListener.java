/*
 * Dialog button handler that closes the page instead of retrying: it finishes the activity hosting
 * the commodity detail view, reached through the error-dialog task that created this listener.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.CommodityDetailPageView;

final class CancelClickListener implements DialogInterface.OnClickListener {
	private DetailErrorDialogRunnable parentTask;
	
	CancelClickListener(DetailErrorDialogRunnable dialogTask) {
		parentTask=dialogTask;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,int which) {
		CommodityDetailPageView.getActivity(parentTask.task.detailView).finish();
	}
}
