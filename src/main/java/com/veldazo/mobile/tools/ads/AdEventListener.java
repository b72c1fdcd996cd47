package com.veldazo.mobile.tools.ads;

/**
 * Ad lifecycle callbacks; AdEventTracker forwards each one to analytics.
 */
public interface AdEventListener {

    /* called when the ad is shown */
    void notifyShow();

    /* called when the ad is opened */
    void notifyOpen();

    /* called when the ad is dismissed */
    void notifyDismiss();
}
