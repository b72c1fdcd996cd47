package com.veldazo.mobile.tools.ads;

import android.app.Activity;

import com.veldazo.mobile.tools.analytics.AnalyticsTracker;

/**
 * utility used to track ad events
 */
public class AdEventTracker implements AdEventListener
{
    /**
     * Every callback sends one event with the placement, an action name ("show", "open" or
     * "dismiss") and the ad type; the last argument is always null.
     */
    private String placement;
    private String adType;
    private Activity activity;

    /**
     *
     * @param placement placement reported with each event
     * @param adType ad type reported with each event
     * @param activity activity used to send the events
     */
    public AdEventTracker(String placement, String adType, Activity activity)
    {
        this.placement = placement;
        this.adType = adType;
        this.activity = activity;
    }

    @Override
    public void notifyShow()
    {
        AnalyticsTracker.sendEvent(activity, placement,
                "show", adType, null);
    }

    @Override
    public void notifyOpen()
    {
        AnalyticsTracker.sendEvent(activity, placement,
                "open", adType, null);
    }

    @Override
    public void notifyDismiss()
    {
        AnalyticsTracker.sendEvent(activity, placement,
                "dismiss", adType, null);
    }
}
