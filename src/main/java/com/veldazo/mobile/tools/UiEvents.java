/*
 * Two roles share this class. It is a small event sink bound to a context, and its nested
 * Styleable class re-exports the toolkit's generated GradientTextView attribute ids. MagicTextView
 * uses those ids to read its XML attributes.
 */
package com.veldazo.mobile.tools;

import android.content.Context;

import com.veldazo.mobile.tools.store.StoreProvider;

/**
 * Reacts to user-interface events of the toolkit's views: the pop event plays the pop sound.
 * Styleable holds the GradientTextView attributes declared in res/values/attrs.xml.
 */
public class UiEvents {

    public enum Event {
        pop
    }

    public static final class Styleable {
        /**
         * The array passed to obtainStyledAttributes. Each index constant below points into the
         * TypedArray that call returns.
         */
        public static final int[] GradientTextView = R.styleable.GradientTextView;
        public static final int GradientTextView_reverse_canvas = R.styleable.GradientTextView_reverse_canvas;
        public static final int GradientTextView_custom_typeface = R.styleable.GradientTextView_custom_typeface;
        public static final int GradientTextView_typeface_extension = R.styleable.GradientTextView_typeface_extension;
        public static final int GradientTextView_shadowColor = R.styleable.GradientTextView_shadowColor;
        public static final int GradientTextView_shadowRadius = R.styleable.GradientTextView_shadowRadius;
        public static final int GradientTextView_shadowDx = R.styleable.GradientTextView_shadowDx;
        public static final int GradientTextView_shadowDy = R.styleable.GradientTextView_shadowDy;
        public static final int GradientTextView_gradientColorTop = R.styleable.GradientTextView_gradientColorTop;
        public static final int GradientTextView_gradientColorBottom = R.styleable.GradientTextView_gradientColorBottom;
        public static final int GradientTextView_gradientColorStart = R.styleable.GradientTextView_gradientColorStart;
        public static final int GradientTextView_gradientColorStop = R.styleable.GradientTextView_gradientColorStop;
    }

    /**
     * Kept for the StoreProvider lookup that each post makes.
     */
    private final Context context;

    public UiEvents(Context context) {
        this.context = context;
    }

    public void post(Event event) {
        // Event has only pop, so every non-null event plays the sound. A null event matches
        // nothing and does nothing.
        if (event == Event.pop) {
            // StoreProvider is looked up on every post rather than stored in a field.
            StoreProvider.getInstance(context).play(R.raw.pop);
        }
    }
}
