/*
 * Finds the device's country code from the mobile network or, failing that, from the last network
 * location through the Geocoder, returning null when neither works. It also declares a Retrofit
 * service with one GET to the relative path json.
 */
package com.veldazo.mobile.tools.geolocalization;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public class GeolocalizationUtils {

    public static String getCountryIso(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkCountryIso = telephonyManager.getNetworkCountryIso();
            // An empty ISO string counts as missing, like null, and moves on to the location
            // lookup.
            if (networkCountryIso != null && !"".equals(networkCountryIso)) {
                return networkCountryIso;
            } else {
                //use location services
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                Location lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (lastLocation != null) {
                    // Only the cached last location is used, and with none the method returns
                    // null.
                    return getCountryCodeFromLocation(context, lastLocation.getLongitude(), lastLocation.getLatitude());
                }
            }
        } catch (Exception e) {
            Log.e("GeolocalizationUtils", e.getMessage(), e);
        }
        return null;
    }

    private static String getCountryCodeFromLocation(Context context, double longitude, double latitude) {
        Geocoder gcd = new Geocoder(context);
        // It starts as an empty list so a failed lookup falls through to the null return instead
        // of dereferencing null.
        List<Address> addresses = new ArrayList<>();
        try {
            // Geocoder takes latitude first, hence the reordered arguments, and one result is
            // enough to read the country.
            addresses = gcd.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            Log.e("GeolocalizationUtils", "could not obtain country code", e);
        }
        if(addresses.size() > 0) {
            return addresses.get(0).getCountryCode();
        } else {
            return null;
        }
    }

    public interface IpInfoService {
        @GET("json")
        Call<Object> json();
    }
}
