/*
 * Reads and writes long settings in one private SharedPreferences file. getInstance builds a new
 * wrapper on each call, and a key that was never written reads as 0.
 */
package com.dravevik.ju.global.utils.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存在SharedPreferences中的设置
 */
public class PreferenceStore {

	private SharedPreferences preferences;

	private PreferenceStore(Context context) {
		preferences = context.getApplicationContext().getSharedPreferences("ju_preferences", Context.MODE_PRIVATE);
	}

	public static PreferenceStore getInstance(Context context) {
		return new PreferenceStore(context);
	}

	public long getLong(String key) {
		return preferences.getLong(key, 0);
	}

	public void putLong(String key, long value) {
		// commit writes synchronously, so the calling thread waits until the value is stored.
		preferences.edit().putLong(key, value).commit();
	}
}
