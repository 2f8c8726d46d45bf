package app;

/**
 * Native interface to the device's network state and information.
 */
public interface DeviceService {

    boolean isSupported();

    boolean isConnected();

    /**
     * The Android implementation answers with the MAC address from NetworkHelper.
     */
    String getDeviceInfo();

    void refreshSession();
}
