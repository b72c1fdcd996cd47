/*
 * Lets a listener be written as an anonymous subclass that overrides only the event it needs, for
 * example onAnimationEnd, because the other events already do nothing.
 */
package com.veldazo.mobile.tools.animations;

import android.view.animation.Animation;

/**
 * AnimationListener with empty methods; subclasses override the events they need.
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
