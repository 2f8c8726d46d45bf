// Stand-in for the framework's Display (com.codename1.ui.Display): init/deinit, the shown forms
// (a stack: dialogs on top), the EDT (Android's main looper), properties, device facts, exit and
// the push register/deregister of Google's push service stand-in.
package com.codename1.l;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.codename1.impl.android.AndroidImplementation;
import com.codename1.l.b.a_2;
import com.codename1.l.b.b_2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class k {
    private static k instance;
    private static volatile boolean initialized;

    /** Shown forms, bottom first; the last one is the current form. */
    private final List<n> shown = new ArrayList<n>();
    private final List<b_2> errorHandlers = new CopyOnWriteArrayList<b_2>();
    private final Map<String, String> props = new HashMap<String, String>();

    /** The instance (created on first use). */
    public static synchronized k c() {
        if (instance == null) {
            instance = new k();
        }
        return instance;
    }

    /** Whether the framework is initialized. */
    public static boolean b() {
        return initialized;
    }

    /** Initializes the framework with the activity it runs in. */
    public static void a(Object activity) {
        if (activity instanceof Activity) {
            AndroidImplementation.setActivity((Activity) activity);
        }
        c();
        initialized = true;
    }

    /** Deinitializes: the flag goes off and no form is shown any more. */
    public static void a() {
        initialized = false;
        k d = c();
        synchronized (d) {
            d.shown.clear();
        }
    }

    // ---- shown forms (used by n and j) ----

    /** A form replaces every shown form; a dialog goes on top (moved there if already shown). */
    synchronized void show(n form) {
        if (form instanceof j) {
            shown.remove(form);
        } else {
            shown.clear();
        }
        shown.add(form);
    }

    /** Removes a dialog wherever it is in the stack, bringing back the one beneath. */
    synchronized void dispose(j dialog) {
        shown.remove(dialog);
    }

    /** The form (or dialog) shown now, or null. */
    public synchronized n x() {
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    // ---- EDT ----

    /** Queues the runnable on the EDT (the main looper); a Throwable goes to the error handlers. */
    public void a(final Runnable r) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    r.run();
                } catch (Throwable t) {
                    reportError(t);
                }
            }
        });
    }

    private void reportError(Throwable t) {
        if (errorHandlers.isEmpty()) {
            t.printStackTrace();
            return;
        }
        a_2 event = new a_2(t);
        for (b_2 h : errorHandlers) {
            if (event.isConsumed()) {
                break;
            }
            try {
                h.a(event);
            } catch (Throwable inHandler) {
                inHandler.printStackTrace();
            }
        }
    }

    /** Adds an EDT error handler (its event's source is the Throwable). */
    public void a(b_2 handler) {
        errorHandlers.add(handler);
    }

    /** Whether the current thread is the EDT. */
    public boolean g() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // ---- properties and flags ----

    public synchronized String a(String key, String def) {
        String v = props.get(key);
        return v == null ? def : v;
    }

    public synchronized void b(String key, String value) {
        if (value == null) {
            props.remove(key);
        } else {
            props.put(key, value);
        }
    }

    /** The platform name. */
    public String U() {
        return "and";
    }

    public boolean ac() {
        return false;
    }

    public void f(boolean value) {
    }

    public void a(boolean value) {
    }

    // ---- device ----

    /** Opens a resource as a stream (null if absent). */
    public InputStream a(Class cls, String path) {
        return cls.getResourceAsStream(path);
    }

    /** The device id: the context's ANDROID_ID, or a stable value when it has none. */
    public String ab() {
        Context ctx = AndroidImplementation.getContext();
        String id = ctx == null ? null
                : Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null || id.length() == 0 ? "standin-device-0001" : id;
    }

    /** Display width in pixels. */
    public int A() {
        return metrics().widthPixels;
    }

    /** Display height in pixels. */
    public int z() {
        return metrics().heightPixels;
    }

    private DisplayMetrics metrics() {
        return AndroidImplementation.getContext().getResources().getDisplayMetrics();
    }

    /** Exits the application: finishes the activity. */
    public void o() {
        Context ctx = AndroidImplementation.getContext();
        if (ctx instanceof Activity) {
            ((Activity) ctx).finish();
        }
    }

    // ---- push (Google's push service stand-in) ----

    /** Registers for push: answers with the REGISTRATION broadcast carrying a new id. */
    public void a(Hashtable args, boolean background) {
        // The id is made up here and sent back at once, while the framework's push registration
        // gets it from the push service.
        Intent intent = registrationIntent();
        intent.putExtra("registration_id", "standin-" + UUID.randomUUID());
        AndroidImplementation.getContext().sendBroadcast(intent);
    }

    /** Deregisters from push: forgets the push key and sends the REGISTRATION broadcast "unregistered". */
    public void W() {
        com.codename1.d.o.a("push_key", (String) null);
        Intent intent = registrationIntent();
        intent.putExtra("unregistered", "true");
        AndroidImplementation.getContext().sendBroadcast(intent);
    }

    private Intent registrationIntent() {
        Intent intent = new Intent("com.google.android.c2dm.intent.REGISTRATION");
        intent.setPackage(AndroidImplementation.getContext().getPackageName());
        return intent;
    }
}
