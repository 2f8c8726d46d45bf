// Stand-in for the framework's LocationManager (com.codename1.location.LocationManager): handed on
// to Android's LocationManager (last known fixes of the gps, network and passive providers).
package com.codename1.e;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.codename1.impl.android.AndroidImplementation;

public class c_2 {
    private static final String[] PROVIDERS = {
        LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER
    };
    private final LocationManager manager;

    private c_2(LocationManager manager) {
        this.manager = manager;
    }

    /** The manager, or null when there is no context or no location service. */
    public static c_2 d() {
        Context ctx = AndroidImplementation.getContext();
        if (ctx == null) {
            return null;
        }
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        return lm == null ? null : new c_2(lm);
    }

    /** The newest last-known fix over the providers, or null when there is none. */
    public a_2 a(long timeout) {
        // The timeout is ignored: only cached fixes are read, where the framework waits up to it
        // for a fix.
        Location newest = null;
        for (String provider : PROVIDERS) {
            Location l;
            try {
                l = manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                continue;
            }
            if (l != null && (newest == null || l.getTime() > newest.getTime())) {
                newest = l;
            }
        }
        return newest == null ? null : new a_2(newest.getLatitude(), newest.getLongitude());
    }

    /** 0 (available) when a provider is enabled, else 1 (out of service). */
    public int e() {
        for (String provider : PROVIDERS) {
            try {
                if (manager.isProviderEnabled(provider)) {
                    return 0;
                }
            } catch (RuntimeException e) {
                // unknown provider: skip it
            }
        }
        return 1;
    }
}
