/*
 * Sets up the process at startup: it loads AsyncTask early, starts Bugsense crash reporting when a
 * key resource is present, puts AdSafeExceptionHandler in front of the existing default handler,
 * and starts fetching the advertising id. It also holds a per-type cache of analytics trackers
 * that every activity reaches through getTracker.
 */
package com.veldazo.mobile.tools.activities;

import android.app.Application;
import android.text.TextUtils;

import com.veldazo.mobile.tools.advertising.AdvertisingIdProvider;
import com.veldazo.mobile.tools.analytics.TrackerType;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.veldazo.mobile.tools.misc.BugsenseService;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class BluebirdApplication extends Application {


    /**
     * Holds one tracker per TrackerType, created on first request and kept for the life of the
     * application. Access is guarded only by the synchronized getTracker.
     */
    private HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

    @Override
    public void onCreate() {
        // A failure to load the class is swallowed so that startup goes on.
        try {
            // force eager load of the AsyncTask class
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignored) {
        }
        super.onCreate();
        initBugsense();

        // The current default is read at this point, so only handlers installed before this call
        // are chained behind AdSafeExceptionHandler.
        installExceptionHandler();

        AdvertisingIdProvider.getInstance(this).fetchAdvertisingId();
    }

    private void initBugsense() {
        String key = ResourceUtils.getStringResource("bugsense_id", this);
        if (!TextUtils.isEmpty(key)) {
            BugsenseService.INSTANCE.init(this, key);
        }
    }

    /**
     * Synchronized so that two threads asking for the same type cannot both build a tracker.
     * APP_TRACKER takes its id from the ga_trackingId resource, and every other type uses a fixed
     * id.
     */
    public synchronized Tracker getTracker(TrackerType trackerType) {
        if (!trackers.containsKey(trackerType)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            String trackingId = getTrackingId();
            Tracker tracker;
            if (trackerType == TrackerType.APP_TRACKER) {
                tracker = analytics.newTracker(trackingId);
            } else if (trackerType == TrackerType.GLOBAL_TRACKER) {
                tracker = analytics.newTracker("UA-00000000-0");
            } else {
                tracker = analytics.newTracker("UA-00000000-0");
            }
            tracker.enableAutoActivityTracking(true);
            // 60 * 60 gives 3600 seconds, a one-hour session timeout.
            tracker.setSessionTimeout(60 * 60);

            trackers.put(trackerType, tracker);

        }
        return trackers.get(trackerType);
    }

    private void installExceptionHandler() {
        Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(
                new AdSafeExceptionHandler(this, previousHandler)
        );
    }

    private String getTrackingId() {
        return ResourceUtils.getStringResource("ga_trackingId", this);
    }

}
