/*
 * Keeps the home screen's strings in the private preferences file named settings. put commits
 * synchronously, and get returns the default when a key is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The home screen's stored values (the notice last shown). */
public class Settings {
	private final SharedPreferences prefs;

	public Settings(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public void put(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public String get(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}
}
