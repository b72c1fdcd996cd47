/*
 * Exposes the ad view dimension ids from the generated R class; BannerAds reads the height.
 */
package com.garbevik.ads;

public final class AdResources {

    public static final class Dimens {

        public static final int adview_width = R.dimen.adview_width;
        public static final int adview_height = R.dimen.adview_height;
    }
}
