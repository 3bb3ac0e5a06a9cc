/*
 * Turns a new-content notification into a dialog showing NewContent. Open runs an action built
 * from ZhuiType and ZhuiID and then closes the activity; Close or cancelling only finishes it.
 */
package cn.zhui.client2365032;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;

/** Opened from the new-content notification: shows the content and opens it (ZhuiType, ZhuiID) on request. */
public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		// The item is built before the dialog and kept final, so the Open button's lambda can
		// dispatch it later.
		final ActionItem item = new ActionItem();
		item.actionType = extras.getInt("ZhuiType");
		item.actionId = extras.getInt("ZhuiID");
		new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.app_name)
				.setMessage(extras.getString("NewContent"))
				.setPositiveButton(R.string.open, (d, w) -> {
					ActionDispatcher.runAction((Context) this, item, null);
					finish();
				})
				.setNegativeButton(R.string.close, (d, w) -> finish())
				.setOnCancelListener(d -> finish()).show();
	}
}
