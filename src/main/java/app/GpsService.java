package app;

/**
 * Native interface to the device's location providers.
 */
public interface GpsService {

    boolean isActive();

    /**
     * provider is a LocationManager provider name, such as NETWORK_PROVIDER.
     */
    boolean isAvailable(String provider);

    void start();

    /**
     * @return the provider's last position as "latitude;longitude", or null when it has none
     */
    String getLocation(String provider);
}
