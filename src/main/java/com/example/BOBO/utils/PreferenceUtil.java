/*
 * Reads and writes single long and string values in a named, app-private SharedPreferences file,
 * opening the file on every call.
 */
package com.example.BOBO.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *功能作用：读写SharedPreferences
 */
public class PreferenceUtil {

	private static SharedPreferences get(Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static long getLong(Context context, String name, String key) {
		// Returns 0 for a missing key, so a missing key and a stored 0 look the same.
		return get(context, name).getLong(key, 0);
	}

	/**
	 * commit writes synchronously on the calling thread.
	 */
	public static void putLong(Context context, String name, String key, long value) {
		get(context, name).edit().putLong(key, value).commit();
	}

	/**
	 * 未保存过的键返回null
	 */
	public static String getString(Context context, String name, String key) {
		return get(context, name).getString(key, null);
	}

	public static void putString(Context context, String name, String key, String value) {
		get(context, name).edit().putString(key, value).commit();
	}
}
