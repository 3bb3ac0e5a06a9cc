package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2365032.view.CommodityDetailPageView;

/**
 * Shows an error dialog with the exception's message and two buttons, retry and cancel.
 */
final class ErrorDialogRunnable2 implements Runnable {
	final HtmlLoadRunnable task;
	private Exception error;
	
	ErrorDialogRunnable2(HtmlLoadRunnable loadTask,Exception e) {
		task=loadTask;
		error=e;
	}
	
	@Override
	public final void run() {
		try {
			AlertDialog.Builder builder=new AlertDialog.Builder(CommodityDetailPageView.getActivity(task.detailView));
			builder.setIcon(2130837643).setTitle(2131165220).setMessage(error.getMessage());
			builder.setPositiveButton(2131165219,new RetryClickListener3(this));
			builder.setNegativeButton(2131165221,new CancelClickListener(this));
			builder.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
