/*
 * Runs on a background thread to fetch the Play Services advertising ID and store it in both
 * AdvertisingIdProvider's static field and its preferences. Without Play Services, only the static
 * field is set, to DeviceInfo.getInstallationId. Other failures just log and leave earlier values
 * alone.
 */
package com.veldazo.mobile.tools.advertising;

import android.util.Log;

import com.veldazo.mobile.tools.utils.DeviceInfo;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

class AdvertisingIdFetcher implements Runnable {

    final AdvertisingIdProvider owner;

    AdvertisingIdFetcher(AdvertisingIdProvider owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // This blocking Play Services call is why the fetch runs off the calling thread.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(owner.appContext);
            String id = adInfo.getId();
            // It is saved to preferences first, so the ID survives restarts through
            // loadSavedAdvertisingId.
            owner.saveAdvertisingId(id);
            AdvertisingIdProvider.advertisingId = id;
        } catch (IOException e) {
            Log.e("android-tools", e.getMessage(), e);
        } catch (GooglePlayServicesNotAvailableException e) {
            AdvertisingIdProvider.advertisingId = DeviceInfo.getInstallationId(owner.appContext);
            Log.e("android-tools", "Google Play Services not available - returning id based on installation - " + e.getMessage(), e);
        } catch (GooglePlayServicesRepairableException e) {
            Log.e("android-tools", e.getMessage(), e);
        }
    }
}
