/*
 * Animation listener that makes the given view visible as soon as the animation starts, so the
 * animation is seen from its first frame.
 */
package com.veldazo.mobile.tools.animations;

import android.view.View;
import android.view.animation.Animation;

public class VisibleOnAnimationStart extends AnimationListenerAdapter {

    private View view;

    public VisibleOnAnimationStart(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

}
