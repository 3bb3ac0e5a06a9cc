/*
 * Closes the grid view's activity when the negative button of the load error dialog built by
 * GridLoadErrorDialogTask is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.CListGridImgTxtView;

final class ErrorDialogFinishListener implements DialogInterface.OnClickListener
{
	private GridLoadErrorDialogTask task;
	
	ErrorDialogFinishListener(GridLoadErrorDialogTask task)
	{
		this.task = task;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		CListGridImgTxtView.getActivity(task.loadTask.view).finish();
	}
}
