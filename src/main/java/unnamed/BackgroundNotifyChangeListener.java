/*
 * Reacts to the background-notification checkbox being toggled. The new Boolean value decides
 * whether a polling service is started or stopped, which summary is shown and what bgnotification
 * flag is stored. The ack_method string resource picks the service: "http" selects
 * CheckNewService, "socket" selects TuisongService, and any other value touches neither. The flag
 * is written to the same preferences file that the other settings listeners use.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2365032.CheckNewService;
import cn.zhui.client2365032.LocalSettingsActivity;
import cn.zhui.client2365032.R;
import cn.zhui.push.TuisongService;

/**
 * 后台提醒
 * 设置值改变监听类
 */
public final class BackgroundNotifyChangeListener implements Preference.OnPreferenceChangeListener {

	/**
	 * 本地设置类
	 */
	private LocalSettingsActivity activity;

	/**
	 * 后台提醒复选框
	 */
	private CheckBoxPreference checkBoxPreference;

	/**
	 * 构造
	 * @param activity 本地设置类
	 * @param checkBoxPreference 后台提醒复选框
	 */
	public BackgroundNotifyChangeListener(
			final LocalSettingsActivity activity, final CheckBoxPreference checkBoxPreference) {
		super();
		this.activity = activity;
		this.checkBoxPreference = checkBoxPreference;
	}

	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// The editor is opened before branching so that both branches commit through it.
		final SharedPreferences.Editor editor = this.activity.getSharedPreferences(
				"cn.zhui.client2365032_preferences", Context.MODE_PRIVATE).edit();
		// newValue is cast to Boolean, so a checkbox preference is expected here; any other type
		// would throw ClassCastException.
		if ((Boolean) newValue) {
			if (this.activity.getString(R.string.ack_method).equals(
					"http")) {
				this.activity.startService(new Intent(this.activity,
						CheckNewService.class));
			}
			if (this.activity.getString(R.string.ack_method).equals(
					"socket")) {
				this.activity
						.startService(new Intent(this.activity,
								TuisongService.class));
			}
			this.checkBoxPreference.setSummary(this.activity.getString(R.string.on));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		} else {
			if (this.activity.getString(R.string.ack_method).equals(
					"http")) {
				this.activity.stopService(new Intent(this.activity,
						CheckNewService.class));
			}
			if (this.activity.getString(R.string.ack_method).equals(
					"socket")) {
				this.activity.stopService(new Intent(this.activity,
						TuisongService.class));
			}
			this.checkBoxPreference.setSummary(this.activity.getString(R.string.off));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true accepts the change, so the checkbox also keeps its new checked state.
		return true;
	}

}
