/*
 * Lazily creates one shared SoundPlayer from the application context and returns that same
 * instance on every later call.
 */
package com.veldazo.mobile.tools.store;

import android.content.Context;

public class StoreProvider {
    /** singleton instance */
    private static SoundPlayer instance;

    /** singleton provider method */
    public static SoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPlayer(context.getApplicationContext());
        }
        return instance;
    }
}
