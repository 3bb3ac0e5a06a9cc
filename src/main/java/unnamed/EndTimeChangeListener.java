/*
 * Shows and stores the chosen end hour: the selected string, with the hour unit appended, becomes
 * the summary and is saved under "endtime".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2365032.LocalSettingsActivity;
import cn.zhui.client2365032.R;

/**
 * 结束时间
 * 设置值改变监听类
 */
public final class EndTimeChangeListener implements Preference.OnPreferenceChangeListener {

	/**
	 * 本地设置类
	 */
	private LocalSettingsActivity activity;

	/**
	 * 结束时间列表
	 */
	private ListPreference listPreference;

	/**
	 * 构造
	 * @param activity 本地设置类
	 * @param listPreference 结束时间列表
	 */
	public EndTimeChangeListener(
			final LocalSettingsActivity activity, final ListPreference listPreference) {
		super();
		this.activity = activity;
		this.listPreference = listPreference;
	}

	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// For example, a value "22" is shown as "22" followed by the unit_hour string.
		this.listPreference.setSummary((String) newValue
				+ this.activity.getString(R.string.unit_hour));

		final SharedPreferences.Editor editor = this.activity
				.getSharedPreferences(
						"cn.zhui.client2365032_preferences", Context.MODE_PRIVATE)
				.edit();
		editor.putString("endtime", (String) newValue);
		editor.commit();
		// Returning true accepts the value, so the list preference also records it.
		return true;
	}

}
