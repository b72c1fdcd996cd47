/*
 * Animation listener that makes its view VISIBLE as soon as the animation starts, so the view is
 * shown while the animation plays.
 */
package com.lannolix.wtw.base.acitivity;

import android.view.View;
import android.view.animation.Animation;

import com.veldazo.mobile.tools.animations.AnimationListenerAdapter;

class ShowOnAnimationStart extends AnimationListenerAdapter {
	final View view;
	final AbstractPuzzleActivity activity;
	
	 ShowOnAnimationStart(AbstractPuzzleActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation a) {
		view.setVisibility(View.VISIBLE);
	}
}
