/*
 * Sends one Google Analytics event through the app tracker of the application object, which must
 * be a BluebirdApplication.
 */
package com.veldazo.mobile.tools.analytics;

import android.content.Context;
import android.util.Log;

import com.veldazo.mobile.tools.activities.BluebirdApplication;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsTracker {

	public static void sendEvent(Context context, String category, String action, String label, Long value) {
		// Every failure, including a context whose application is not a BluebirdApplication, is
		// logged, so callers never see an exception.
		try {
			Tracker t = ((BluebirdApplication) context.getApplicationContext()).getTracker(TrackerType.APP_TRACKER);
			HitBuilders.EventBuilder hb = new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label);
			// A null value leaves the event without a numeric value.
			if (value != null) {
				hb.setValue(value);
			}
			t.send(hb.build());
		} catch (ClassCastException e) {
			Log.e("Bluebird", "You should use BluebirdApplication", e);
		} catch (Exception e) {
			Log.e("Bluebird", e.getMessage(), e);
		}
	}
}
