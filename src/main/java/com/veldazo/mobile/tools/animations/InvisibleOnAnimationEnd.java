/*
 * Animation listener that makes the given view invisible when the animation ends, while the view
 * keeps its space in the layout.
 */
package com.veldazo.mobile.tools.animations;

import android.view.View;
import android.view.animation.Animation;

public class InvisibleOnAnimationEnd extends AnimationListenerAdapter {

    private View view;

    public InvisibleOnAnimationEnd(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.INVISIBLE);
    }
}
