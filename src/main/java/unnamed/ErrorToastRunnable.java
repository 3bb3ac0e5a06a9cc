/*
 * Posted to the view's handler when a spinner catalog load throws. It shows the exception's
 * message in a long toast on the view's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2365032.view.ActionView;

final class ErrorToastRunnable implements Runnable {
	private SpinnerItemSelectedListener parent;
	private Exception exception;
	ErrorToastRunnable(SpinnerItemSelectedListener parent,Exception exception){
		this.parent = parent;
		this.exception = exception;
	}
	
	public final void run(){
		Toast.makeText(ActionView.getActivity(this.parent.actionView),this.exception.getMessage(), Toast.LENGTH_LONG)
		.show();
	}
}
