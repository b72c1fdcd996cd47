// Stand-in for Google Play services' AdvertisingIdClient (not available here): Play services are always missing.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        // Always throws, even where the real client would return an ID.
        throw new GooglePlayServicesNotAvailableException();
    }

    public abstract static class Info {

        public abstract String getId();
    }
}
