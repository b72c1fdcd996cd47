// Stand-in for Google Play services' analytics HitBuilders (not available here): builds an empty hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {

    public static final class EventBuilder {

        public EventBuilder setCategory(String category) {
            return this;
        }

        public EventBuilder setAction(String action) {
            return this;
        }

        public EventBuilder setLabel(String label) {
            return this;
        }

        public EventBuilder setValue(long value) {
            return this;
        }

        /**
         * Always empty; the setters store nothing, unlike the library.
         */
        public Map<String, String> build() {
            return new HashMap<String, String>();
        }
    }
}
