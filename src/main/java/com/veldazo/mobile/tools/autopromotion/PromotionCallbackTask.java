/*
 * Runs a background pass that rewards the user for promoted apps they have installed. Each app in
 * the manager's list that is installed, still enabled and not this app itself is hidden, its coins
 * are credited through hideAndReward, and then the optional callback runs once for that app.
 */
package com.veldazo.mobile.tools.autopromotion;

import android.util.Log;

import com.veldazo.mobile.tools.counter.Counter;

import java.util.concurrent.Callable;

class PromotionCallbackTask implements Runnable {

    final PromotionManagerImpl manager;
    final Counter counter;
    final Callable callback;

    PromotionCallbackTask(PromotionManagerImpl manager, Counter counter, Callable callback) {
        this.manager = manager;
        this.counter = counter;
        this.callback = callback;
    }

    @Override
    public void run() {
        // One pass at a time, whichever manager started it, so two passes cannot both find an app
        // enabled and reward it twice.
        synchronized (PromotionCallbackTask.class) {
            for (PromotedApp app : manager.apps) {
                // Skipping the host's own package stops the app from rewarding itself.
                if (manager.isInstalled(app) && manager.isEnabled(app) && !app.getPackageName().equals(manager.context.getPackageName())) {
                    manager.hideAndReward(app, counter);
                    if (callback != null) {
                        try {
                            callback.call();
                        } catch (Exception ex) {
                            // A failing callback is logged and the loop moves on to the next app.
                            Log.e("Autopromotion", "Error in callback", ex);
                        }
                    }
                }
            }
        }
    }
}
