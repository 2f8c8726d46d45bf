// Stand-in for the framework's Android port (com.codename1.impl.android.AndroidImplementation):
// the app's context, the push callback binding and the pending push messages (kept in the
// SharedPreferences file "cn1pending").
package com.codename1.impl.android;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.codename1.d.k;

import org.json.JSONArray;
import org.json.JSONException;

public class AndroidImplementation {
    private static volatile Activity activity;

    /** Helper (shared contract): the stored activity if any (of the running application), else the application. */
    public static Context getContext() {
        Application app = ActivityThread.currentApplication();
        Activity act = activity;
        if (act != null && (app == null || act.getApplication() == app)) {
            return act;
        }
        return app;
    }

    /** Helper (shared contract): stores the activity the framework runs in. */
    public static void setActivity(Activity a) {
        activity = a;
    }

    /**
     * Boot-time check. The real port answers whether it handles the boot itself; this plain
     * stand-in says no, so PushReceiver starts the push service.
     */
    public static boolean a(Context ctx) {
        return false;
    }

    /** Registers the push key on the push server: a plain stand-in that only logs. */
    public static void b(String registrationId, String appKey, byte pushType, String deviceId, String packageName) {
        k.a("push key registered on the push server (stand-in): " + registrationId
                + " app " + appKey + " type " + pushType + " device " + deviceId + " package " + packageName);
    }

    private static SharedPreferences pending(Context ctx) {
        return ctx.getSharedPreferences("cn1pending", Context.MODE_PRIVATE);
    }

    private static JSONArray readPending(Context ctx) {
        try {
            return new JSONArray(pending(ctx).getString("messages", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /** Stores a push that arrived while the app was not running (in arrival order). */
    public static synchronized void a(String type, String message, Context ctx) {
        JSONArray messages = readPending(ctx);
        messages.put(message == null ? "" : message);
        pending(ctx).edit().putString("messages", messages.toString()).commit();
    }

    /** All stored pending push messages, oldest first. */
    public static synchronized String[] a(String type, Context ctx) {
        JSONArray messages = readPending(ctx);
        String[] result = new String[messages.length()];
        for (int i = 0; i < result.length; i++) {
            result[i] = messages.optString(i);
        }
        return result;
    }

    /** Binds the push callback and stores the activity. */
    public static void a(com.codename1.j.b_2 callback, Activity act) {
        com.codename1.impl.a_2.a(callback);
        setActivity(act);
    }
}
