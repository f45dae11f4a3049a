/*
 * Stores and reads typed key-value pairs (boolean, String, int, float, long) in one Android
 * preferences file named after the calling app's package name. Each setter and getter reopens that
 * file from the given Context, so calls need no setup and may come in any order. Setters write
 * with commit, so the value is saved before they return.
 */
package obdalio.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PSharedPreference {
	/**
	 * Reassigned on every call, so it holds the preferences file opened by the most recent setter
	 * or getter.
	 */
	public static SharedPreferences sharedPrefs;
	/**
	 * Set to the caller's package name on each call; this name picks the one file that every
	 * method reads and writes.
	 */
	public static String prefName;

	public static void setBoolean(Context _context, String _Key, boolean _bool) {
		prefName = _context.getPackageName();
		sharedPrefs = _context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putBoolean(_Key, _bool);
		// commit writes synchronously, so a getter called right after sees the new value; its
		// success flag is ignored here.
		editor.commit();
	}

	public static boolean getBoolean(Context _context, String _Key,
			boolean defaultValue) {
		prefName = _context.getPackageName();
		sharedPrefs = _context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		// Returns defaultValue when the key is absent, e.g. getBoolean(ctx, "x", true) on a fresh
		// install gives true.
		return sharedPrefs.getBoolean(_Key, defaultValue);
	}

	public static void setString(Context _context, String _Key, String _value) {
		prefName = _context.getPackageName();
		sharedPrefs = _context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putString(_Key, _value);
		editor.commit();
	}

	public static String getString(Context _context, String _Key,
			String defaultValue) {
		prefName = _context.getPackageName();
		sharedPrefs = _context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		return sharedPrefs.getString(_Key, defaultValue);
	}

	public static void setInteger(Context _context, String _Key, int _value) {
		prefName = _context.getPackageName();
		sharedPrefs = _context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putInt(_Key, _value);
		editor.commit();
	}

	public static int getInteger(Context _context, String _Key, int defaultValue) {
		prefName = _context.getPackageName();
		sharedPrefs = _context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		// A key stored under another type, such as one saved by setString, throws
		// ClassCastException here instead of returning the default.
		return sharedPrefs.getInt(_Key, defaultValue);
	}

	public static void setFloat(Context _context, String _Key, float _value) {
		prefName = _context.getPackageName();
		sharedPrefs = _context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putFloat(_Key, _value);
		editor.commit();
	}

	public static float getFloat(Context _context, String _Key,
			float defaultValue) {
		prefName = _context.getPackageName();
		sharedPrefs = _context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		return sharedPrefs.getFloat(_Key, defaultValue);
	}

	public static void setLong(Context _context, String _Key, long _value) {
		prefName = _context.getPackageName();
		sharedPrefs = _context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putLong(_Key, _value);
		editor.commit();
	}

	public static long getLong(Context _context, String _Key, long defaultValue) {
		prefName = _context.getPackageName();
		sharedPrefs = _context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		return sharedPrefs.getLong(_Key, defaultValue);
	}
}
