/*
 * Captures what the activity's window currently shows by drawing its root view onto a new
 * bitmap-backed Canvas.
 */
package com.veldazo.mobile.tools.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the activity's current window into a bitmap.
 */
public class ScreenshotTaker {

    private final Activity activity;

    public ScreenshotTaker(Activity activity) {
        this.activity = activity;
    }

    public Bitmap takeScreenshot() {
        View root = activity.getWindow().getDecorView().getRootView();
        // Bitmap.createBitmap throws for a zero width or height, as before layout. Clamping to 1
        // returns a blank 1x1 bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }
}
