/*
 * Listener for the praise slide animation. At the start it begins the coin count-up, plays a sound
 * and shows the praise text. At the end it removes that text from the layout.
 */
package com.lannolix.wtw.base.acitivity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.veldazo.mobile.tools.animations.AnimationListenerAdapter;
import com.lannolix.wtw.base.ResourceIds;

class PerfectAnimationListener extends AnimationListenerAdapter {
    final SolvedPresenter presenter;
    final TextView textView;

    PerfectAnimationListener(SolvedPresenter solvedPresenter, TextView perfectView) {
        this.presenter = solvedPresenter;
        this.textView = perfectView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        presenter.animateCoins();
        presenter.soundPlayer.play(ResourceIds.RawIds.magic2);

        // Shown at the start so the text is visible while sliding; GONE at the end also frees its
        // space.
        textView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        textView.setVisibility(View.GONE);
    }
}
