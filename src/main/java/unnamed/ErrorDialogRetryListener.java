/*
 * Handles the retry button of the grid load error dialog: it shows the grid view's progress dialog
 * again, then reruns the view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.CListGridImgTxtView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener
{
	private GridLoadErrorDialogTask task;
	
	ErrorDialogRetryListener(GridLoadErrorDialogTask task)
	{
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		CListGridImgTxtView.getProgressDialog(task.loadTask.view).show();
		new Thread(CListGridImgTxtView.getLoadTask(task.loadTask.view)).start();
	}
}
