/*
 * Each time an ad loads, plays a randomly chosen flip animation on the owner's banner. The
 * animation lasts 600 ms, decelerates and keeps its final transform afterwards.
 */
package com.garbevik.ads.banner;

import android.view.animation.DecelerateInterpolator;

import com.veldazo.mobile.tools.animations.FlipAnimation;
import com.google.android.gms.ads.AdListener;

class BannerAnimationListener extends AdListener {

    final BannerAds owner;

    BannerAnimationListener(BannerAds owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {

        FlipAnimation rotation = owner.createAnimation();
        rotation.setDuration(600);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new DecelerateInterpolator());
        owner.adView.startAnimation(rotation);
    }
}
