/*
 * Posted to the view's handler when a fetch throws. It shows an alert with the exception's
 * message: Retry restarts the fetch through RetryListener, and Cancel finishes the activity
 * through CancelFinishListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.ActionView;

final class ActionErrorDialogRunnable implements Runnable {
	final ActionFetchRunnable parent;
	private Exception exception;
	
	ActionErrorDialogRunnable(ActionFetchRunnable parent,Exception exception){
		this.parent = parent;
		this.exception = exception;
	}
	
	public final void run(){
		try{
		    new AlertDialog.Builder(ActionView.getActivity(this.parent.actionView))
	    			.setIcon(R.drawable.alert_dialog_icon)
	    			.setTitle(R.string.load_error)
	    			.setMessage(this.exception.getMessage())
	    			.setPositiveButton(R.string.retry, new RetryListener(this))
	    			.setNegativeButton(R.string.cancel_finish, new CancelFinishListener(this))
	    			.show();
		    // The view is marked loaded only after show() returns. If building or showing the
		    // dialog throws, the empty catch skips this step as well.
		    ActionView.setLoaded(parent.actionView,true);
		}catch(Exception ex){}
	}
}
