/*
 * Reports the current connection as display text: a status word when offline or not on Wi-Fi,
 * otherwise the SSID.
 */
package com.calrezo.dzxc.tpin.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetworkUtils {

    /** The Wi-Fi name, or a word for a mobile network or none. */
    public static String getNetworkName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "未连接";
        }
        if (info.getType() != ConnectivityManager.TYPE_WIFI) {
            return "移动网络";
        }
        WifiInfo wifi = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        String ssid = wifi == null ? null : wifi.getSSID();
        // Android wraps a known SSID in quotes and returns UNKNOWN_SSID when it withholds the
        // name, for instance without location permission. That case and an empty name both fall
        // back to "WLAN".
        if (ssid == null || ssid.isEmpty() || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "WLAN";
        }
        // Strips the quotes, so "\"HomeNet\"" becomes HomeNet.
        return ssid.replace("\"", "");
    }
}
