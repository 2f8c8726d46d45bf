/*
 * Reads location state from the LocationManager of the current activity, which is looked up again
 * on every call. start subscribes to the network provider only when that provider is enabled.
 * getLocation turns a provider's last known fix into "latitude;longitude", or returns null when
 * the provider has no fix.
 */
package app;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.jallania.apptaxitaxistas.AppController;

/**
 * Android implementation of GpsService on the activity's LocationManager.
 */
public class GpsServiceImpl implements GpsService {

    /**
     * Every update is ignored here; callers read positions through getLocation, which asks the
     * manager for its last known fix.
     */
    private final LocationListener listener = new LocationListener() {
        public void onLocationChanged(Location location) {
        }
    };

    private LocationManager manager() {
        return (LocationManager) ((Context) AppController.getActivity()).getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isActive() {
        return manager() != null;
    }

    public boolean isAvailable(String provider) {
        return manager().isProviderEnabled(provider);
    }

    public void start() {
        if (isAvailable(LocationManager.NETWORK_PROVIDER)) {
            // Updates come with no minimum time and no minimum distance, and they are delivered on
            // the main looper.
            manager().requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, listener, Looper.getMainLooper());
        }
    }

    public String getLocation(String provider) {
        Location location = manager().getLastKnownLocation(provider);
        // A fix at latitude 4.65 and longitude -74.05 gives "4.65;-74.05", using Java's default
        // double-to-string conversion.
        return location == null ? null : location.getLatitude() + ";" + location.getLongitude();
    }
}
