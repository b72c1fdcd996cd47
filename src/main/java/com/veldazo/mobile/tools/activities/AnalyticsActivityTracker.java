/*
 * Links one activity's lifecycle to Google Analytics. Once the activity is created, it makes sure
 * the application has built its trackers, and on start and stop it reports the activity to the
 * shared GoogleAnalytics instance.
 */
package com.veldazo.mobile.tools.activities;

import android.app.Activity;

import com.veldazo.mobile.tools.analytics.TrackerType;
import com.google.android.gms.analytics.GoogleAnalytics;

class AnalyticsActivityTracker extends ActivityCallbackBase {

    public AnalyticsActivityTracker(Activity activity) {
        super(activity);
    }

    @Override
    public void initTrackers() {
        super.initTrackers();

        // The cast means the hosting application must be a BluebirdApplication. The returned
        // trackers are discarded, because getTracker caches them.
        BluebirdApplication app = (BluebirdApplication) getActivity().getApplication();
        app.getTracker(TrackerType.APP_TRACKER);
        app.getTracker(TrackerType.GLOBAL_TRACKER);
    }

    @Override
    public void reportStart() {
        GoogleAnalytics.getInstance(getActivity()).reportActivityStart(getActivity());
    }

    @Override
    public void reportStop() {
        super.reportStop();
        GoogleAnalytics.getInstance(getActivity()).reportActivityStop(getActivity());
    }
}
