package com.jallania.apptaxitaxistas;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import backend.BackendServer;

import com.codename1.l.k;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a start (run by the README's start command, not by the test suite): the backend
 * stand-in, then AppTaxi_TaxistasStub created and resumed with the manifest's permissions granted, the
 * main looper run until the app stands on its first form after the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The no-argument constructor asks for port 0, so the backend gets a free port, and the
        // URLs below carry that port.
        BackendServer backend = new BackendServer().start();
        // These are set before the activity is built, so the app reads this backend's URLs when it
        // starts.
        System.setProperty("taxi.serverUrl", backend.serverUrl());
        System.setProperty("taxi.webUrl", backend.webUrl());
        System.setProperty("cn1.registerDeviceUrl", backend.registerDeviceUrl());
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
        // This grants every permission the manifest requests, so the start does not stop on a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        Robolectric.buildActivity(AppTaxi_TaxistasStub.class).create().start().resume();
        // There is no timeout: if no form ever shows, or the app stays on "Bienvenida", this loop
        // never ends.
        while (k.c().x() == null || "Bienvenida".equals(k.c().x().aZ())) {
            shadowOf(Looper.getMainLooper()).idle();
            // Idling only runs the main looper's queued work; the sleep gives the app's other
            // threads time between rounds.
            Thread.sleep(50);
        }
        System.out.println("First form: " + k.c().x().aZ());
        backend.stop();
    }
}
