package unnamed;

import android.content.SharedPreferences;

/** Writes single values to a preferences file, each at once. */
public class PrefsHelper {
	private final SharedPreferences prefs;

	public PrefsHelper(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
