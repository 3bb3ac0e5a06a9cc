/*
 * Created by GridLoadTask when loading throws, and posted to the grid's handler. It shows an alert
 * with the exception's message, a retry button that reloads and a button that finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListGridImgTxtView;

final class GridLoadErrorDialogTask implements Runnable
{
	final GridLoadTask loadTask;
	private Exception error;
	
	GridLoadErrorDialogTask(GridLoadTask loadTask, Exception e)
	{
		this.loadTask = loadTask;
		error = e;
	}

	public final void run()
	{
		// Any exception raised while building or showing the dialog is caught and ignored, so the
		// failure leaves nothing on screen.
		try
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(CListGridImgTxtView.getActivity(loadTask.view));
			builder.setIcon(R.drawable.toast);//图标
			builder.setTitle(R.string.title_error);//标题
			builder.setMessage(error.getMessage());//内容
			builder.setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this));//按钮
			builder.setNegativeButton(R.string.hide_dialog, new ErrorDialogFinishListener(this));//按钮
			builder.show();//显示对话框
		}
		catch(Exception exception)
		{
		}
	}
}
