/*
 * One-shot layout listener: on the first global layout it lays out the activity's letter grid,
 * then unregisters itself so later layout passes don't repeat that.
 */
package com.lannolix.wtw.base.acitivity;

import android.view.View;
import android.view.ViewTreeObserver;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final View view;
	
	final AbstractPuzzleActivity activity;
	
	LayoutReadyListener(AbstractPuzzleActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onGlobalLayout() {
		activity.layoutLetterGrid();
		view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
