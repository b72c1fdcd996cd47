/*
 * Polls on the main looper. start schedules run after one interval, and each run schedules the
 * next before it checks anything, so polling continues whether or not the conditions hold.
 * Observers added by the builder are notified only on runs where every condition can fire.
 */
package com.veldazo.mobile.tools.condition;

import android.os.Handler;
import android.os.Looper;

import java.util.Observable;
import java.util.Observer;

/**
 * Once started, checks its conditions every interval (in seconds) on the main thread and notifies
 * its listeners whenever all of them can fire, until stopped.
 */
public class ConditionTimer extends Observable implements Timer, Runnable {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long intervalMillis;
    private final Condition[] conditions;

    ConditionTimer(Builder builder) {
        // Seconds become milliseconds, so 5 gives 5000. Left at 0, run is posted with no delay and
        // repeats on every pass of the main looper.
        intervalMillis = builder.interval * 1000L;
        conditions = builder.conditions;
        for (Observer listener : builder.listeners) {
            addObserver(listener);
        }
    }

    @Override
    public void start() {
        // Removed first so that calling start twice does not run two polling chains.
        handler.removeCallbacks(this);
        handler.postDelayed(this, intervalMillis);
    }

    @Override
    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // Scheduled before the checks, so the early return below does not stop polling.
        handler.postDelayed(this, intervalMillis);
        // With no conditions the loop is skipped and observers are notified on every run.
        for (Condition condition : conditions) {
            if (!condition.canFire()) {
                return;
            }
        }
        // Observable.notifyObservers does nothing unless setChanged was called first.
        setChanged();
        notifyObservers();
    }

    public static class Builder {
        private int interval;
        /**
         * Empty defaults allow build without listeners or conditions.
         */
        private Observer[] listeners = new Observer[0];
        private Condition[] conditions = new Condition[0];

        public Builder interval(int seconds) {
            interval = seconds;
            return this;
        }

        public Builder listeners(Observer... listeners) {
            this.listeners = listeners;
            return this;
        }

        public Builder conditions(Condition... conditions) {
            this.conditions = conditions;
            return this;
        }

        public Timer build() {
            return new ConditionTimer(this);
        }
    }
}
