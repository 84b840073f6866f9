/*
 * Answers two Wi-Fi questions for a Context through system services: whether the Wi-Fi radio is
 * switched on, and whether the Wi-Fi network is connected. Each call looks up WifiManager again
 * and stores it in the field.
 */
package app.radio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public class WifiChecker {
    public WifiManager wifiManager;

    /**
     * Returns true whenever Wi-Fi is switched on, even if no network has been joined;
     * isWifiConnected is the method that checks for an actual connection.
     */
    public boolean isWifiEnabled(Context context) {
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return this.wifiManager.isWifiEnabled();
    }

    public boolean isWifiConnected(Context context) {
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Returns the connected state of the Wi-Fi network info. A null result from
        // getNetworkInfo throws NullPointerException here.
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
    }
}
