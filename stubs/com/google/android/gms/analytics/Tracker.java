// Stand-in for Google Play services' analytics Tracker (not available here): sends nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public final class Tracker {

    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void setSessionTimeout(long sessionTimeout) {
    }

    public void send(Map<String, String> params) {
    }
}
