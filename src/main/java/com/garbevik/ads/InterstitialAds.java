/*
 * Loads a full-screen interstitial ad for an activity and shows it only when it has loaded and the
 * frequency cap allows it. The constructor skips all setup when either preference file has noads
 * set, or when the interstitial unit id string is missing or empty. In those cases interstitial
 * stays null, and adConfig also stays null when noads is set. Otherwise it attaches an
 * InterstitialListener and starts the first load. The listener reads adConfig and calls requestAd,
 * so both are ready before any load can complete.
 */
package com.garbevik.ads;

import android.app.Activity;
import android.content.Context;

import com.veldazo.mobile.tools.activities.ActivityCallbackBase;
import com.veldazo.mobile.tools.capping.FrequencyCap;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

public class InterstitialAds extends ActivityCallbackBase {

    /**
     * Frequency cap shared with InterstitialListener; null when ads are disabled by a noads
     * preference.
     */
    FrequencyCap adConfig;
    /**
     * Null when ads are disabled or no unit id string is set, so every use checks it first.
     */
    InterstitialAd interstitial;


    public InterstitialAds(Activity activity, boolean forceStart) {

        this(activity, forceStart, false, null);
    }

    public InterstitialAds(Activity activity, boolean forceStart, boolean reloadOnClose, AdListener adListener) {

        super(activity);

        // Ads are disabled when either preference file has the "noads" flag set
        boolean noads = activity.getSharedPreferences("GTS", Context.MODE_PRIVATE).getBoolean("noads", false)
                || activity.getSharedPreferences("gamePref", Context.MODE_PRIVATE).getBoolean("noads", false);

        if (!noads) {

            // All numbers below are in seconds, as set by setUnit.
            adConfig = new FrequencyCap.Builder()
                .setName("INTERSTITIALS")
                .setUnit(TimeUnit.SECONDS)
                .setMaxDelay(180)
                .setInterval(900)
                .setBaseDelay(45)
                .setInitialDelay(80)
                .build();
            
            String unitId = ResourceUtils.getStringResource("admob_interstitial_id", activity);
            if ((unitId != null) && !unitId.equals("")) {

                interstitial = new InterstitialAd(activity);
                interstitial.setAdUnitId(unitId);
                AdListener wrapper = createListener(activity, forceStart, reloadOnClose, adListener);
                interstitial.setAdListener(wrapper);

                // Loading starts at once; with forceStart the listener shows the ad as soon as it
                // arrives, if the cap allows.
                requestAd();
            }
        }
    }

    private AdListener createListener(Activity activity, boolean forceStart, boolean reloadOnClose, AdListener adListener) {

        return new InterstitialListener(this, adListener, forceStart, activity, reloadOnClose);
    }
    
    public void showInterstitial() {
        
        // The null check comes first because in the noads case adConfig is null too and would
        // throw.
        if (interstitial != null && interstitial.isLoaded() && adConfig.canShow(getActivity())) {
            
            interstitial.show();
        }
    }

    /**
     * Package-private so InterstitialListener can reload after a close; it is reached only once
     * interstitial is non-null.
     */
    final void requestAd() {

        interstitial.loadAd(new AdRequest.Builder().build());
    }
}
