/*
 * Reports whether the device has an active network that is connected or still connecting,
 * returning false when the connectivity service is unavailable.
 */
package com.veldazo.mobile.tools.network;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        boolean output = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // A null result from getActiveNetworkInfo means there is no active network.
            output = connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
        }
        return output;
    }

}
