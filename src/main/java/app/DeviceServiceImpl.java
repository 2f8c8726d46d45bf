/*
 * Answers the device queries through a NetworkHelper built on the activity that AppController
 * returns. isSupported always answers true, and the other three methods each pass straight through
 * to one helper call.
 */
package app;

import android.content.Context;

import com.jallania.apptaxitaxistas.AppController;
import com.jallania.apptaxitaxistas.NetworkHelper;

/**
 * Android implementation of DeviceService through NetworkHelper on the activity's context.
 */
public class DeviceServiceImpl implements DeviceService {

    /**
     * A new helper is built for every call, so each query uses whatever activity AppController
     * returns at that moment, and no helper is kept between calls.
     */
    private NetworkHelper helper() {
        return new NetworkHelper((Context) AppController.getActivity());
    }

    public boolean isSupported() {
        return true;
    }

    public boolean isConnected() {
        return helper().isOnline();
    }

    public String getDeviceInfo() {
        return helper().getMacAddress();
    }

    public void refreshSession() {
        helper().sendHeartbeat();
    }
}
