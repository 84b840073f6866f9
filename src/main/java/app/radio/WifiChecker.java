package app.radio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public class WifiChecker {
    public WifiManager wifiManager;

    /**
     * Reloads wifiManager from the application context on every call before reading it.
     */
    public boolean isWifiEnabled(Context context) {
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        ((ConnectivityManager) context.getSystemService("connectivity")).getNetworkInfo(1);
        return this.wifiManager.isWifiEnabled();
    }

    public boolean isWifiConnected(Context context) {
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        // Returns the connected state of the network info for type 1. A null result from
        // getNetworkInfo throws NullPointerException here.
        return ((ConnectivityManager) context.getSystemService("connectivity")).getNetworkInfo(1).isConnected();
    }
}
