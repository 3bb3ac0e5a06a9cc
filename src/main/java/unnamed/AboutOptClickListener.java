/*
 * Shows the about dialog when its option row is tapped. The dialog has the app icon, an about text
 * filled with the app name and the installed version name, and an OK button that only closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2365032.OptionListActivity;
import cn.zhui.client2365032.R;

/** The about row: the app's name, version and what it is. */
final class AboutOptClickListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	AboutOptClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		OptionListActivity activity = adapter.activity;
		String version;
		// Any failure to read the package info leaves the version as "", so the dialog still
		// shows.
		try {
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (Exception e) {
			version = "";
		}
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.about)
				.setMessage(activity.getString(R.string.about_text, activity.getString(R.string.app_name), version))
				.setPositiveButton(R.string.ok, null).show();
	}
}
