/*
 * Chains two animations. When the help view's fade-out ends, it hides the help view and starts the
 * slide animation on the praise text view.
 */
package com.lannolix.wtw.base.acitivity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.veldazo.mobile.tools.animations.AnimationListenerAdapter;

class HelpFadeListener extends AnimationListenerAdapter {
    final SolvedPresenter presenter;
    final View helpView;
    final TextView perfectView;
    final Animation slidePerfectAnimation;

    HelpFadeListener(SolvedPresenter solvedPresenter, View helpView, TextView perfectView, Animation slidePerfectAnimation) {
        this.presenter = solvedPresenter;
        this.helpView = helpView;
        this.perfectView = perfectView;
        this.slidePerfectAnimation = slidePerfectAnimation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE keeps the help view's space in the layout, so the views
        // around it do not shift.
        helpView.setVisibility(View.INVISIBLE);
        perfectView.startAnimation(slidePerfectAnimation);
    }
}
