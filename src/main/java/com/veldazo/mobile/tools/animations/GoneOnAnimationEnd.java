/*
 * Animation listener that sets the given view to GONE when the animation ends, which also removes
 * the view's space from the layout.
 */
package com.veldazo.mobile.tools.animations;

import android.view.View;
import android.view.animation.Animation;

public class GoneOnAnimationEnd extends AnimationListenerAdapter {

    private View view;

    public GoneOnAnimationEnd(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

}
