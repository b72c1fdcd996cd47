/*
 * Keeps the count as one int under a fixed key in a private SharedPreferences file named after the
 * counter, so each name has its own file.
 */
package com.veldazo.mobile.tools.counter;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsCounter implements Counter {
    private final String counterKey = "counter_value";
    private final SharedPreferences prefs;

    PrefsCounter(Context context, String key) {
        prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    @Override
    public int getCount()
    {
        // Returns 0 when nothing has been stored yet or after reset.
        return prefs.getInt(counterKey, 0);
    }

    @Override
    public boolean addCount(int count) {
        int currentValue = getCount();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(counterKey, currentValue + count);

        // Returns commit()'s result, true when the write succeeded; subtractCount and reset use
        // apply() and report nothing.
        return editor.commit();
    }

    @Override
    public void subtractCount(int count) {
        int currentValue = getCount();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(counterKey, currentValue - count);

        editor.apply();
    }

    @Override
    public void reset()
    {
        SharedPreferences.Editor editor = prefs.edit();
        // clear() empties this counter's file, so getCount falls back to 0.
        editor.clear();
        editor.apply();
    }
}
