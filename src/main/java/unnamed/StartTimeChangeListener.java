/*
 * Shows and stores the chosen start hour: the selected string, with the hour unit appended,
 * becomes the summary and is saved under "starttime".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2365032.LocalSettingsActivity;
import cn.zhui.client2365032.R;

/**
 * 开始时间
 * 设置值改变监听类
 */
public final class StartTimeChangeListener implements Preference.OnPreferenceChangeListener {

	/**
	 * 本地设置类
	 */
	private LocalSettingsActivity activity;

	/**
	 * 开始时间列表
	 */
	private ListPreference listPreference;

	/**
	 * 构造
	 * @param activity 本地设置类
	 * @param listPreference 开始时间列表
	 */
	public StartTimeChangeListener(
			final LocalSettingsActivity activity, final ListPreference listPreference) {
		super();
		this.activity = activity;
		this.listPreference = listPreference;
	}

	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// For example, a value "8" is shown as "8" followed by the unit_hour string.
		this.listPreference.setSummary((String) newValue
				+ this.activity.getString(R.string.unit_hour));
		final SharedPreferences.Editor editor = this.activity
				.getSharedPreferences(
						"cn.zhui.client2365032_preferences", Context.MODE_PRIVATE)
				.edit();
		editor.putString("starttime", (String) newValue);
		editor.commit();
		// Returning true accepts the value, so the list preference also records it.
		return true;
	}

}
