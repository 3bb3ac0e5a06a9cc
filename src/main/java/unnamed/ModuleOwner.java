package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** The screen and action a form was submitted from, which show the server's answer. */
public class ModuleOwner {
	public final Activity activity;
	public final ActionItem action;

	public ModuleOwner(Activity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
	}

	public void showResult(ModuleResult result) {
		new Handler(Looper.getMainLooper()).post(new AlertRunnable(this, result));
	}
}
