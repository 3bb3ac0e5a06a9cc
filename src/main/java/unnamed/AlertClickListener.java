/*
 * Reacts to the back button of the plain result dialog that AlertRunnable shows. When the form
 * result reported success, applyUiControl moves the form's activity according to the action's
 * uiControl code. A failed result leaves the screen as it is.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2365032.main;

public final class AlertClickListener implements android.content.DialogInterface.OnClickListener {
	private AlertRunnable parent;
	AlertClickListener(AlertRunnable parent) {
		this.parent = parent;
	}
	public final void onClick(DialogInterface dialog, int which) {
		// Only a successful result changes the screen; on failure the dialog just closes and the
		// form stays open.
		if (parent.result.status.success)
			applyUiControl(parent.owner.activity, parent.owner.action.uiControl);
	}

	/** What a successful form result does to the form's screen. */
	public static void applyUiControl(Activity activity, int uiControl) {
  		// Codes other than 1, 6, 7 and 8 fall to the default branch and do nothing.
  		switch (uiControl) {
  		case 1:
  			activity.finish();
  			break;
  			
  		case 7:
  			// CLEAR_TOP removes the activities above an existing main activity, and SINGLE_TOP
  			// lets that instance receive the intent instead of being recreated.
  			Intent intent = new Intent(activity, main.class);
  			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
  			activity.startActivity(intent);
  			break;
  			
  		case 8:
  			// This is the same return to main without SINGLE_TOP, and it adds the RELOAD extra set
  			// to true.
  			Intent homeIntent = new Intent(activity, main.class);
  			homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  			homeIntent.putExtra("RELOAD", true);
  			activity.startActivity(homeIntent);
  			break;
  			
  		case 6:
  			// Result code 2 goes to whichever activity started this one for a result, then the
  			// activity finishes.
  			activity.setResult(2);
  			activity.finish();
  			break;
  			
  		default:
  			break;
  		}
	}
}
