/*
 * Wraps the app's default SharedPreferences in a lazily created singleton, so callers store and
 * read values by key without naming the type. init must run before putValue or getValue, because
 * both use the preferences field that only init sets.
 */
package com.alvaza.games.candysaga.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {
	private static PreferenceStore instance = null;

	private SharedPreferences preferences = null;

	public static PreferenceStore getInstance() {
		if (instance == null) {
			instance = new PreferenceStore();
		}
		return instance;
	}

	public void init(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Picks the editor setter from the runtime type of value; a null value or any other type, such
	 * as Double, adds nothing, yet commit still runs and writes synchronously.
	 */
	public void putValue(String key, Object value) {
		SharedPreferences.Editor editor = preferences.edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof String) {
			editor.putString(key, (String) value);
		}
		editor.commit();
	}

	// The type of the default value decides which preference type is read
	public Object getValue(String key, Object defValue) {
		// A default of null or of an unlisted type comes back unchanged, without reading the
		// store, and a stored value of another type makes the typed getter throw
		// ClassCastException.
		Object value = defValue;
		if (value instanceof Boolean) {
			value = preferences.getBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			value = preferences.getInt(key, (Integer) value);
		} else if (value instanceof Float) {
			value = preferences.getFloat(key, (Float) value);
		} else if (value instanceof Long) {
			value = preferences.getLong(key, (Long) value);
		} else if (value instanceof String) {
			value = preferences.getString(key, (String) value);
		}
		return value;
	}
}
