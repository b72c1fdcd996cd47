// Stand-in for Google Play services' GooglePlayServicesUtil (not available here): reports Play services as missing.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        // Never SUCCESS, on any device.
        return 1;
    }
}
