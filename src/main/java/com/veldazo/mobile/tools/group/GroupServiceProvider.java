/*
 * Lazily creates one shared GroupServicePreferences and hands it out, ignoring the context passed
 * on later calls.
 */
package com.veldazo.mobile.tools.group;

import android.content.Context;

public class GroupServiceProvider {
    private static GroupService instance;

    public static GroupService getInstance(Context context) {
        if(instance == null) {
            instance = new GroupServicePreferences(context);
        }
        return instance;
    }
}
