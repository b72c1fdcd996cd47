package com.veldazo.mobile.tools.offer.today;

import com.veldazo.mobile.tools.ads.AdEventListener;

/** This is a container for all the data to be shown by the today's offer view. */
public class OfferData {

    /**
     * Drawable resource id shown in the offer image.
     */
    private int imageRes;
    private String url = "market://details?id=your.offer.package.name";
    private String[] labels1;
    private String[] labels2;


    /** This is the callback which notifies the user on event in this offer. */
    private AdEventListener callback;

    /**
     * Leaves both label arrays null.
     */
    public OfferData(int imageRes, String url) {
        this.imageRes = imageRes;
        this.url = url;
    }

    public OfferData(int imageRes, String url, String[] labels1, String[] labels2) {
        this(imageRes, url);
        this.labels1 = labels1;
        this.labels2 = labels2;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String[] getLabels1() {
        return labels1;
    }

    public String[] getLabels2() {
        return labels2;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Optional. While it is null, no show, dismiss or open events are sent.
     */
    public void setCallback(AdEventListener callback) {
        this.callback = callback;
    }

    /**
     * Package-private, so only the today-offer classes read the callback.
     */
    AdEventListener getCallback() {
        return callback;
    }
}
