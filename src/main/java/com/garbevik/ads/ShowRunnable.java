/*
 * Shows the owner's interstitial when run; InterstitialListener posts it to the UI thread.
 */
package com.garbevik.ads;

class ShowRunnable implements Runnable {

    final InterstitialListener wrapper;

    ShowRunnable(InterstitialListener wrapper) {

        this.wrapper = wrapper;
    }

    @Override
    public void run() {

        wrapper.owner.interstitial.show();
    }
}
