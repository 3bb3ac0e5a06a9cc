/*
 * Runs on the page view's handler and shows an error dialog with the exception's message. Its
 * retry and quit buttons get ErrorRetryListener and ErrorFinishListener, which reach the page view
 * through this task's loader.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.WeiboDetailPageView;

final class WeiboErrorDialogTask implements Runnable {
	
	final WeiboDetailLoader loader;
	private Exception error;
	
	WeiboErrorDialogTask(WeiboDetailLoader loader, Exception ex) {
		super();
		this.loader = loader;
		error = ex;
	}
	
	@Override
	public final void run() {
		try{
			new AlertDialog.Builder(
					WeiboDetailPageView.getActivity(loader.pageView)).setIcon(R.drawable.ic_launcher)
					.setTitle(R.string.dlg_error_title)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.dlg_retry,
							new ErrorRetryListener(this))
					.setNegativeButton(R.string.dlg_quit,
							new ErrorFinishListener(this)).show();
		}catch(Exception ex){
			// If building or showing the dialog fails, the error is only printed.
			ex.printStackTrace();
		}
	}
	
}
