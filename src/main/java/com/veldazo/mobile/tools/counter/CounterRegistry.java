/*
 * Caches one Counter per name in a static map, creating a PrefsCounter only the first time a name
 * is requested.
 */
package com.veldazo.mobile.tools.counter;

import android.content.Context;

import com.veldazo.mobile.tools.CounterType;

import java.util.HashMap;
import java.util.Map;

public class CounterRegistry {
    private static Map<String, Counter> counters = new HashMap<String, Counter>();

    public static Counter getCounter(Context context, String name) {
        Counter counter = counters.get(name);
        // The context is used only on first creation; later calls for the same name return the
        // cached instance.
        if (counter == null) {
            counter = new PrefsCounter(context, name);
            counters.put(name, counter);
        }

        return counter;
    }

    /**
     * Keys by type.name(), so this shares its cache entry with the string overload for that name.
     */
    public static Counter getCounter(Context context, CounterType type) {
        return getCounter(context, type.name());
    }
}
