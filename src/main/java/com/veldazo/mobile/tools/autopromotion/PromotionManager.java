/*
 * Contract for listing, randomly picking and hiding promoted apps, and for starting the
 * asynchronous pass that credits rewards to a Counter.
 */
package com.veldazo.mobile.tools.autopromotion;

import com.veldazo.mobile.tools.counter.Counter;

import java.util.List;
import java.util.concurrent.Callable;

public interface PromotionManager {

    List<PromotedApp> getAvailableApps();

    List<PromotedApp> getInstalledApps();

    PromotedApp pickRandomApp();

    void promoteAsync(Counter counter, Callable callback);

    void hideApp(PromotedApp app);

    boolean isInstalled(PromotedApp app);
}
