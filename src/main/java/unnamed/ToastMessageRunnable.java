/*
 * Posted to the view's handler when the catalog request returns a failed status. It shows that
 * status message in a long toast on the view's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2365032.view.ActionView;

final class ToastMessageRunnable implements Runnable {
	private SpinnerItemSelectedListener parent;
	private String message;
	
	ToastMessageRunnable(SpinnerItemSelectedListener parent,String message){
		this.parent = parent;
		this.message = message;
	}
	
	public final void run(){
		Toast.makeText(ActionView.getActivity(this.parent.actionView), this.message, Toast.LENGTH_LONG)
		.show();
	}
}
