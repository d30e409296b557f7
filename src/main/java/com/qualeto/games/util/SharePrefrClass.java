package com.qualeto.games.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads ad unit ids stored in the app's own preferences; stored ids take priority over the
 * built-in ones in ClsCommon.
 */
public class SharePrefrClass {
	static final String PREFS_NAME = "advertisement";
	static final String KEY_BANNER_ID = "advBannerId";
	static final String KEY_INTER_ID = "advInterId";
	private final SharedPreferences preferences;

	public SharePrefrClass(Context context) {
		preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * True only when both ids are stored.
	 */
	public boolean isContains() {
		return preferences.contains(KEY_BANNER_ID) && preferences.contains(KEY_INTER_ID);
	}

	public String getAdvBannerId() {
		return preferences.getString(KEY_BANNER_ID, null);
	}

	public String getAdvInterId() {
		return preferences.getString(KEY_INTER_ID, null);
	}
}
