/*
 * Uses the given Android Context for a connectivity check, the Wi-Fi MAC address and two broadcast
 * intents.
 */
package com.jallania.apptaxitaxistas;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetworkHelper {
     
   Context context;
 
   // Instantiates network manager with given context (this) 
   public NetworkHelper( Context context ) {
      this.context = context;
   }
 
   // Checks for any network connection 
   public boolean isOnline() {
      ConnectivityManager connectivityManager
              = (ConnectivityManager) context.getSystemService(
                 Context.CONNECTIVITY_SERVICE );
      NetworkInfo activeNetworkInfo
              = connectivityManager.getActiveNetworkInfo();
      // False when no network is active, or when the active one reports that it is not connected.
      return ( activeNetworkInfo != null
              && activeNetworkInfo.isConnected() );
   }
   
   public String getMacAddress()
    {
        

        WifiManager wifiMan = (WifiManager) context.getSystemService(
                Context.WIFI_SERVICE);

        // The address is taken from the current Wi-Fi connection info.
        WifiInfo wifiInfo = wifiMan.getConnectionInfo();

        return wifiInfo.getMacAddress();
    }

    public void sendHeartbeat() {
       
        // The two intents go out in this order, each through the one-argument sendBroadcast.
        context.sendBroadcast(new Intent("com.google.android.intent.action.GTALK_HEARTBEAT"));
        context.sendBroadcast(new Intent("com.google.android.intent.action.MCS_HEARTBEAT"));
        
    }

}
