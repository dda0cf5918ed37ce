/*
 * Answers whether the device is online and which kind of network it uses, both from the one active
 * network that activeNetwork looks up. Neither method listens for changes, so each call reflects
 * only that moment.
 */
package com.norvotia.dehli_satta.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the active network from ConnectivityManager (needs ACCESS_NETWORK_STATE).
 */
public class NetworkUtil {

    /**
     * True only when an active network exists and reports itself connected; a null
     * ConnectivityManager counts as offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * "WiFi", "Mobile Data", another network's type name, or "None" when there is no network.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null) {
            return "None";
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WiFi";
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "Mobile Data";
        }
        // Any other type falls back to the platform's own type name for it.
        return info.getTypeName();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null both when the service is unavailable and when no network is active, so
        // callers handle a single case.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
