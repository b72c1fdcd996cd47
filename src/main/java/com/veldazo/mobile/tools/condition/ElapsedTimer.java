/*
 * Measures wall-clock time since start, minus pausedMillis, which start resets to zero.
 */
package com.veldazo.mobile.tools.condition;

import java.util.concurrent.TimeUnit;

public class ElapsedTimer implements Timer {

    private long startTime;

    private long pausedMillis = 0;

    private boolean paused = false;

    @Override
    public void start() {
        startTime = System.currentTimeMillis();
        pausedMillis = 0;
    }

    public long getElapsedMillis() {
        // While paused, this reports zero instead of the elapsed time.
        if (paused) {
            return 0;
        }
        else {
            return System.currentTimeMillis() - startTime - pausedMillis;
        }
    }

    public long getElapsed(TimeUnit unit) {
        // Ignores the paused flag. convert truncates, so 1500 ms after start, TimeUnit.SECONDS
        // yields 1.
        return unit.convert(System.currentTimeMillis() - startTime - pausedMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void stop() {
        getElapsed(TimeUnit.MILLISECONDS);
    }
}
