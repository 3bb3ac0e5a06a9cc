/*
 * Dialog button handler that sets the main activity's result to cancelled; it does not finish the
 * activity itself.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2365032.main;

public final class CancelResultClickListener implements DialogInterface.OnClickListener {
	private main activity;
	
	public CancelResultClickListener(main activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		// Every button reports cancellation.
		activity.setResult(Activity.RESULT_CANCELED);
	}

}
