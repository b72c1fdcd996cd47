/*
 * Applies a typeface loaded from an asset path to text views. Each view is handled alone: a
 * failure such as a missing font file or a null view is logged, and the other views still get the
 * font.
 */
package com.veldazo.mobile.tools.font2;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

import java.util.Collection;

public class FontUtils {
    public static void applyFont(Collection<? extends TextView> texts, String name, Context context) {
        for (TextView textView : texts) {
            applyFont(textView, name, context);
        }
    }

    public static void applyFont(TextView textView, String name, Context context) {
        try {
            // The typeface is created again for each view; name is a path inside the app's assets.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), name);
            textView.setTypeface(typeface);
        } catch (Exception e) {
            Log.e("FontUtils", "Error in setting font", e);
        }

    }
}
