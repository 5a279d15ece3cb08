// Replacement for the utility library com.honestwalker.androidutils (no registry serves it): string values in the app's preferences.
package com.honestwalker.androidutils.IO;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesLoader {

    private static SharedPreferences preferences;

    public static SharedPreferencesLoader getInstance(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return new SharedPreferencesLoader();
    }

    public static String getString(String key) {
        return preferences.getString(key, null);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
