/*
 * Forwards each interstitial ad event to an optional caller listener. It then adds its own
 * handling: after a load it may show the ad at once, and after a close it may reload and always
 * advances the owner's frequency cap. A null delegate only skips the forwarding.
 */
package com.garbevik.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

class InterstitialListener extends AdListener {

    final AdListener delegate;
    final boolean showAfterLoad;
    final Activity activity;
    final InterstitialAds owner;
    final boolean reloadOnClose;

    /**
     * forceStart becomes showAfterLoad. Reloads also end in onAdLoaded, so with both forceStart
     * and reloadOnClose set, each reload may show again, limited only by the cap.
     */
    InterstitialListener(InterstitialAds owner, AdListener adListener, boolean forceStart, Activity activity, boolean reloadOnClose) {

        this.owner = owner;
        this.delegate = adListener;
        this.showAfterLoad = forceStart;
        this.activity = activity;
        this.reloadOnClose = reloadOnClose;
    }

    @Override
    public void onAdLoaded() {

        if (delegate != null) {

            delegate.onAdLoaded();
        }

        if (showAfterLoad && owner.adConfig.canShow(activity)) {

            // Posted with runOnUiThread so that show() runs on the activity's UI thread.
            activity.runOnUiThread(new ShowRunnable(this));
        }
    }

    @Override
    public void onAdClosed() {

        if (delegate != null) {

            delegate.onAdClosed();
        }

        if (reloadOnClose) {

            owner.requestAd();
        }

        // Runs after every close, whether or not a reload was asked for.
        owner.adConfig.advancePhase(activity);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

        if (delegate != null) {

            delegate.onAdFailedToLoad(errorCode);
        }

        // The failure is forwarded and logged; nothing here retries the load.
        Log.e("Ads", "Failed to load interstitial: " + errorCode);
    }

    @Override
    public void onAdOpened() {

        if (delegate != null) {

            delegate.onAdOpened();
        }
    }

    @Override
    public void onAdLeftApplication() {

        if (delegate != null) {

            delegate.onAdLeftApplication();
        }
    }
}
