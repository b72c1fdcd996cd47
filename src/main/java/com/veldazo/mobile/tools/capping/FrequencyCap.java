package com.veldazo.mobile.tools.capping;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Holds configuration on when to allow show.<br>
 * Instances are created with the builder.
 */

public class FrequencyCap
{
    /**
     * All keys live in the "capping" preferences file with the cap name as suffix, so two caps
     * sharing a name share their phase and schedule.
     */
    private final String name;
    private final TimeUnit unit;
    private final int interval;
    private final int baseDelay;
    private final int maxDelay;
    private final int initialDelay;

    private FrequencyCap(Builder builder)
    {
        name = builder.name;
        unit = builder.unit;
        interval = builder.interval;
        baseDelay = builder.baseDelay;
        maxDelay = builder.maxDelay;
        initialDelay = builder.initialDelay;
    }

    public int getMaxDelay() {
        return maxDelay;
    }

    public String getName() {
        return name;
    }

    /**
     * Puts the phase counter back to 1, so the next advancePhase waits only the initial delay
     * again.
     */
    private void resetPhase(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("capping", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // reset
        editor.putInt("phaseInTime-" + getName(), 1);

        editor.apply();
    }

    /**
     * Schedules the next allowed show and moves to the next phase.<br>
     * The first phase waits the initial delay; each later phase waits the initial delay plus the
     * base delay for every phase after the first, limited to the max delay.
     */
    public void advancePhase(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("capping", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // A cap never advanced before starts at phase 1.
        int seqNumber = prefs.getInt("phaseInTime-" + getName(), 1);

        // calculate pattern here
        long baseSetting = TimeUnit.MILLISECONDS.convert(baseDelay, unit);
        long maxSetting = TimeUnit.MILLISECONDS.convert(getMaxDelay(), unit);
        long initSetting = TimeUnit.MILLISECONDS.convert(initialDelay, unit);

        // Example with MINUTES, initial 5, base 10, max 30: phases 1 to 4 wait 5, 15, 25, then
        // min(35, 30) = 30 minutes. A max delay left at 0 makes every phase after the first wait
        // 0.
        long delay = seqNumber != 1
                ? Math.min(initSetting + baseSetting * (seqNumber - 1), maxSetting)
                : initSetting;

        // now update
        editor.putInt("phaseInTime-" + getName(), seqNumber + 1);
        // Stores the scheduled show time, not the time of the last show; canShow measures its
        // window from it.
        editor.putLong("whenShowAdMob-" + getName(), delay + System.currentTimeMillis());

        editor.apply();
    }

    /**
     * Allowed only after the scheduled time; once the interval after it has also passed, the phase
     * is reset. With nothing stored the time reads 0, so the first call resets and returns true.
     */
    public boolean canShow(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("capping", Context.MODE_PRIVATE);
        long scheduledShowTime = prefs.getLong("whenShowAdMob-" + getName(), 0);

        // end of the capping interval that started at the scheduled show time
        long intervalEnd = scheduledShowTime + TimeUnit.MILLISECONDS.convert(interval, unit);
        long currentTime = System.currentTimeMillis();

        // is passed - end of phase
        if (intervalEnd < currentTime)
        {
            resetPhase(context);
            return true;
        }
        else
        { // not passed - allowed only after the scheduled show time
            // Equal times are not yet allowed.
            if (scheduledShowTime < currentTime)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * Unit must be set because every conversion reads it. Optional delays left unset stay 0.
     */
    public static class Builder
    {
        private String name;
        private TimeUnit unit;
        private int interval;

        // optional
        private int baseDelay;
        private int maxDelay;
        private int initialDelay;

        public Builder setMaxDelay(int maxDelay) {
            this.maxDelay = maxDelay;
            return this;
        }

        public Builder setBaseDelay(int incrementalDelay) {
            this.baseDelay = incrementalDelay;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUnit(TimeUnit unit) {
            this.unit = unit;
            return this;
        }

        public Builder setInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public Builder setInitialDelay(int initialDelay) {
            this.initialDelay = initialDelay;
            return this;
        }

        public FrequencyCap build() {
            return new FrequencyCap(this);
        }
    }
}
