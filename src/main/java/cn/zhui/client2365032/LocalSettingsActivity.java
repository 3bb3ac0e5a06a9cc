/*
 * Builds the on-device settings screen from the local_settings preference XML. Each preference
 * gets a summary showing its stored value and a change listener from the unnamed package that is
 * given this activity and the preference. The start and end hour lists get their entries built
 * here, not from resources, so both share one list of hours.
 */
package cn.zhui.client2365032;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.ServiceIntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * The settings kept on the device (the default preferences): background notification, the check
 * interval, the hours checks run between, and vibrate.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * Filled in onCreate from the interval_values and interval_names resource arrays; public, so
	 * code holding this activity can read them.
	 */
	public String[] intervalValues;
	public CharSequence[] intervalNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalNames = getResources().getTextArray(R.array.interval_names);
		CheckBoxPreference background = (CheckBoxPreference) findPreference("bgnotification");
		// The summary is set once here from the checked state stored now, as the on or off string.
		background.setSummary(background.isChecked() ? R.string.on : R.string.off);
		background.setOnPreferenceChangeListener(new BackgroundNotifyChangeListener(this, background));
		ListPreference interval = (ListPreference) findPreference("interval");
		// getEntry gives the display name that matches the stored value, not the raw value.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new ServiceIntervalChangeListener(this, interval));
		// 25 slots give hours 0 through 24 inclusive; for i = 7 the value is "7" and the name is
		// "7" followed by the unit_hour string.
		String[] hours = new String[25];
		CharSequence[] hourNames = new CharSequence[25];
		for (int i = 0; i < hours.length; i++) {
			hours[i] = String.valueOf(i);
			hourNames[i] = i + getString(R.string.unit_hour);
		}
		ListPreference start = (ListPreference) findPreference("starttime");
		start.setEntries(hourNames);
		start.setEntryValues(hours);
		// Built from the stored value plus the unit; this is the same text as the matching entry
		// name, since each name is its value plus the unit.
		start.setSummary(start.getValue() + getString(R.string.unit_hour));
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setEntries(hourNames);
		end.setEntryValues(hours);
		end.setSummary(end.getValue() + getString(R.string.unit_hour));
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? R.string.on : R.string.off);
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
	}
}
