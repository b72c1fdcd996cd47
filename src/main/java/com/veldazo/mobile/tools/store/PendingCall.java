package com.veldazo.mobile.tools.store;

import com.veldazo.mobile.tools.utils.ThreadUtils;

/**
 * Runs on whatever thread executes it: it blocks for eventCode before playing slot.
 */
class PendingCall implements Runnable {
    int eventCode;
    int slot;
    SoundPlayer store;

    @Override
    public void run() {
        ThreadUtils.sleepQuietly(eventCode);
        store.play(slot);
    }
}
