/*
 * Forwards every touch on the view to a GestureDetector and returns its answer, so the view
 * consumes an event only when the detector handled it.
 */
package com.lannolix.wtw.base.acitivity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
	final AbstractPuzzleActivity activity;
	
	final GestureDetector detector;
	
	GestureTouchListener(AbstractPuzzleActivity activity, GestureDetector detector) {
		this.activity = activity;
		this.detector = detector;
	}

	@Override
	public boolean onTouch(View view, MotionEvent e) {
		return detector.onTouchEvent(e);
	}
}
