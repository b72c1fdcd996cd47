package com.veldazo.mobile.tools.store;

import com.veldazo.mobile.tools.utils.ThreadUtils;

/**
 * Runs on whatever thread executes it: it blocks for delayMillis before playing rawId.
 */
class PendingCall implements Runnable {
    int delayMillis;
    int rawId;
    SoundPlayer player;

    @Override
    public void run() {
        ThreadUtils.sleepQuietly(delayMillis);
        player.play(rawId);
    }
}
