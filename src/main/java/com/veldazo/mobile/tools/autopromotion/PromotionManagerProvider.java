/*
 * Lazily creates one process-wide PromotionManagerImpl. Later calls return that same instance and
 * ignore the apps and context they pass in.
 */
package com.veldazo.mobile.tools.autopromotion;

import android.content.Context;

import java.util.Arrays;

public class PromotionManagerProvider {

    private static PromotionManager manager;

    public static PromotionManager getManager(PromotedApp[] apps, Context ctx) {
        if (manager == null) {
            manager = new PromotionManagerImpl(Arrays.asList(apps), ctx.getApplicationContext());
        }
        return manager;
    }

}
