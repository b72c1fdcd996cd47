/*
 * Rate limiter backed by preferences. isAllowed loads the stored event times for the cap's name,
 * drops those older than the window and compares the remaining count with the limit. markUsed
 * records a new time through TimestampRecorder. Caps are configured with Builder, and build wraps
 * its Cap object.
 */
package com.veldazo.mobile.tools.capping;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.veldazo.mobile.tools.prefs.StringListPrefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Allows at most limit events within a window of duration (less offset). Event times are kept
 * through StringListPrefs under "timestamps-" + name.
 */
public class CappingManager {

    final Cap cap;

    CappingManager(Cap cap) {
        this.cap = cap;
    }

    public boolean canFire(Context context) {
        return isAllowed(context);
    }

    public boolean isAllowed(Context context) {
        HashSet<String> persistedSet = new HashSet<String>(StringListPrefs
                .loadStringList(context, "timestamps-" + cap.name));
        // With limit 3, a 60-second window and stored times 10, 50 and 70 seconds old, two entries
        // remain and 2 < 3 allows the event. Duplicate strings collapse in the HashSet, and the
        // pruned set is not written back here.
        return pruneExpired(persistedSet).size() < cap.limit;
    }

    public void onEvent(Context context) {
        markUsed(context);
    }

    public void markUsed(Context context) {
        // Runs the recorder directly on the calling thread.
        new TimestampRecorder(this, context, false).run();
    }

    SharedPreferences.Editor getEditor(Context context) {
        // Editor on the app's default shared preferences; nothing is stored until the caller
        // applies or commits it.
        return PreferenceManager.getDefaultSharedPreferences(context).edit();
    }

    Set<Long> pruneExpired(Set<String> timestamps) {
        // With duration 60, offset 10 and seconds as the unit, the window is 50 000 ms.
        long windowStart = System.currentTimeMillis() - cap.windowMillis();
        Set<Long> result = new HashSet<Long>();
        for (String timestamp : timestamps) {
            // An entry that is not a number throws NumberFormatException out of isAllowed.
            long value = Long.parseLong(timestamp);
            // The comparison is strict, so a time exactly at the window start counts as expired.
            if (value > windowStart) {
                result.add(value);
            }
        }
        return result;
    }

    Set<Long> copyTimestamps(Set<Long> timestamps) {
        return new HashSet<Long>(timestamps);
    }

    void resetCap(Context context) {
        // An empty list means the next isAllowed sees no events.
        StringListPrefs.saveStringList(context, "timestamps-" + cap.name, new ArrayList<String>());
    }

    /**
     * Defaults are zero except timeUnit. With limit left at 0, size() < 0 never holds, so
     * isAllowed is always false.
     */
    static class Cap {
        String name;
        long duration;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        int limit;
        int offset;

        long windowMillis() {
            // The offset is subtracted before conversion and is in the cap's own unit.
            return timeUnit.toMillis(duration - offset);
        }
    }

    public static class Builder {
        /**
         * Each builder owns one Cap. Two build calls return managers that share it, so a setter
         * called afterwards changes both.
         */
        private final Cap cap = new Cap();

        public Builder name(String name) {
            cap.name = name;
            return this;
        }

        public Builder duration(long duration) {
            cap.duration = duration;
            return this;
        }

        public Builder timeUnit(TimeUnit timeUnit) {
            cap.timeUnit = timeUnit;
            return this;
        }

        public Builder limit(int limit) {
            cap.limit = limit;
            return this;
        }

        public Builder offset(int offset) {
            cap.offset = offset;
            return this;
        }

        public CappingManager build() {
            return new CappingManager(cap);
        }
    }
}
