// Stand-in for the framework's Preferences (com.codename1.io.Preferences): handed on to Android's
// SharedPreferences file "cn1prefs".
package com.codename1.d;

import android.content.Context;
import android.content.SharedPreferences;

import com.codename1.impl.android.AndroidImplementation;

public class o {

    private static SharedPreferences prefs() {
        return AndroidImplementation.getContext().getSharedPreferences("cn1prefs", Context.MODE_PRIVATE);
    }

    /** Sets a text value; null removes the key. */
    public static void a(String key, String value) {
        if (value == null) {
            prefs().edit().remove(key).commit();
        } else {
            prefs().edit().putString(key, value).commit();
        }
    }

    public static void a(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    public static void a(String key, long value) {
        prefs().edit().putLong(key, value).commit();
    }

    public static boolean b(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    /** Helper (shared contract): reads a text value. */
    public static String get(String key, String def) {
        return prefs().getString(key, def);
    }
}
