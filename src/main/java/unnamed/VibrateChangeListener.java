/*
 * Shows "on" or "off" as the summary of the vibrate checkbox and saves the chosen Boolean under
 * "vibrate".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2365032.LocalSettingsActivity;
import cn.zhui.client2365032.R;

/**
 * 通知时震动
 * 设置值改变监听类
 */
public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener {

	/**
	 * 本地设置类
	 */
	private LocalSettingsActivity activity;

	/**
	 * 通知时震动复选框
	 */
	private CheckBoxPreference checkBoxPreference;

	/**
	 * 构造
	 * @param activity 本地设置类
	 * @param checkBoxPreference 通知时震动复选框
	 */
	public VibrateChangeListener(
			final LocalSettingsActivity activity, final CheckBoxPreference checkBoxPreference) {
		super();
		this.activity = activity;
		this.checkBoxPreference = checkBoxPreference;
	}

	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// newValue is cast to Boolean: true shows the on string and false shows the off string,
		// and a non-Boolean value would throw.
		this.checkBoxPreference
				.setSummary((Boolean) newValue ? this.activity
						.getString(R.string.on) : this.activity
						.getString(R.string.off));
		final SharedPreferences.Editor editor = this.activity
				.getSharedPreferences(
						"cn.zhui.client2365032_preferences", Context.MODE_PRIVATE)
				.edit();
		editor.putBoolean("vibrate", (Boolean) newValue);
		editor.commit();
		// Returning true accepts the change, so the checkbox keeps its new state.
		return true;
	}

}
