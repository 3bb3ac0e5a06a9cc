/*
 * Shows a form submission's outcome on the owning activity. When the result carries follow-up
 * actions, the first one is passed to AlertDialogActivity, which is started for a result with
 * request code 60234. Otherwise a plain info dialog shows the message, and its back button hands
 * control to AlertClickListener, which reads this runnable's owner and result fields.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.component.AlertDialogActivity;

import java.io.Serializable;

final class AlertRunnable implements Runnable {
	final ModuleOwner owner;
	final ModuleResult result;
	AlertRunnable(ModuleOwner owner, ModuleResult result) {
		this.owner = owner;
		this.result = result;
	}
  public final void run() {
  	// Only the first action is used even when several are returned; a null list and an empty list
  	// both take the dialog path.
  	if (result.status.actions != null && result.status.actions.size() > 0) {
  		Intent intent = new Intent(owner.activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", result.status.message);
			intent.putExtra("Status", result.status.success);
			intent.putExtra("UIControl", ((ActionItem) result.status.actions.get(0)).uiControl);
			intent.putExtra("ActionItem", (Serializable) result.status.actions.get(0));
			owner.activity.startActivityForResult(intent, 60234);
			
  	} else {
			new AlertDialog.Builder(owner.activity)
			.setIcon(R.drawable.info39)
			.setTitle(R.string.info_prompt_title)
			.setMessage(result.status.message)
			.setNegativeButton(R.string.form_back,
					new AlertClickListener(this))
			.show();		
  	}
  }
}
