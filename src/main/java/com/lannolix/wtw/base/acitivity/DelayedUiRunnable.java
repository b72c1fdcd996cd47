/*
 * Background half of a delayed result: waits the owner's resultDelay, then hands the UI action to
 * the owner activity's main thread. The delay is read only when run starts.
 */
package com.lannolix.wtw.base.acitivity;

import com.veldazo.mobile.tools.utils.ThreadUtils;

class DelayedUiRunnable implements Runnable {
    final ResultSubmitter owner;

    final Runnable uiAction;

    DelayedUiRunnable(ResultSubmitter owner, Runnable uiAction) {
        this.owner = owner;
        this.uiAction = uiAction;
    }

    @Override
    public void run() {
        // Sleeps resultDelay milliseconds; with 0 the action is posted at once.
        ThreadUtils.sleepQuietly(owner.resultDelay);
        owner.activity.runOnUiThread(uiAction);
    }
}
