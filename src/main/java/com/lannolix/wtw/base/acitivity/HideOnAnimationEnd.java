/*
 * Animation listener that makes its target view INVISIBLE once the animation ends, so the view
 * keeps its layout space but is no longer drawn.
 */
package com.lannolix.wtw.base.acitivity;

import android.view.View;
import android.view.animation.Animation;

import com.veldazo.mobile.tools.animations.AnimationListenerAdapter;

class HideOnAnimationEnd extends AnimationListenerAdapter {
    final View target;

    final SolvedPresenter owner;

    HideOnAnimationEnd(SolvedPresenter owner, View target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        target.setVisibility(View.INVISIBLE);
    }
}
