/*
 * Handles a newly chosen check interval. It finds the display name matching the value, shows that
 * name as the summary, and saves the value under "interval". When ack_method is "http", it also
 * restarts CheckNewService.
 */
package unnamed;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2365032.CheckNewService;
import cn.zhui.client2365032.LocalSettingsActivity;
import cn.zhui.client2365032.R;

/**
 * 检查更新时间间隔
 * 设置值改变监听类
 */
public final class ServiceIntervalChangeListener implements Preference.OnPreferenceChangeListener {

	/**
	 * 本地设置类
	 */
	private LocalSettingsActivity activity;

	/**
	 * 更新间隔列表
	 */
	private ListPreference listPreference;

	/**
	 * 构造
	 * @param activity 本地设置类
	 * @param listPreference 更新间隔列表
	 */
	public ServiceIntervalChangeListener(
			final LocalSettingsActivity activity, final ListPreference listPreference) {
		super();
		this.activity = activity;
		this.listPreference = listPreference;
	}

	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue) {
		int valueIndex;
		// A linear search over the first three entries of intervalValues that stops at the first
		// equal one; a match at index 1, for example, shows intervalNames[1].
		for (valueIndex = 0; valueIndex < 3
				&& !this.activity.intervalValues[valueIndex].equals(newValue); valueIndex++) {
		}
		this.listPreference.setSummary(this.activity.intervalNames[valueIndex]);
		final SharedPreferences.Editor editor = this.activity
				.getSharedPreferences(
						"cn.zhui.client2365032_preferences", Context.MODE_PRIVATE)
				.edit();
		editor.putString("interval", (String) newValue);
		editor.commit();
		// Stopping and then starting restarts the service; with "socket" or any other method,
		// nothing is restarted.
		if (this.activity.getString(R.string.ack_method)
				.equals("http")) {
			this.activity.stopService(new Intent(this.activity,
					CheckNewService.class));
			this.activity.startService(new Intent(this.activity,
					CheckNewService.class));
		}
		return true;
	}

}
