// Stand-in for the framework's push service base (com.codename1.impl.android.PushNotificationService):
// an android.app.Service the app subclasses; it does not bind.
package com.codename1.impl.android;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class PushNotificationService extends Service {

    /** The push callback, or null. */
    public abstract com.codename1.j.b_2 a();

    /** The app's activity class. */
    public abstract Class b();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Starts the service. */
    public static void a(Class serviceClass, Context ctx) {
        ctx.startService(new Intent(ctx, serviceClass));
    }
}
