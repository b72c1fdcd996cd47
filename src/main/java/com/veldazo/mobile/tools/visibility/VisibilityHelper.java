/*
 * Lazily created singleton that makes every view in a collection visible.
 */
package com.veldazo.mobile.tools.visibility;

import android.view.View;

import java.util.Collection;

public class VisibilityHelper {
    public static VisibilityHelper getInstance() {
        // The instance is created on the first call and returned on every later call.
        if (instance == null) {
            instance = new VisibilityHelper();
        }
        return instance;
    }

    private static VisibilityHelper instance;

    private VisibilityHelper() {
    }

    public void showAll(Collection<? extends View> views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
