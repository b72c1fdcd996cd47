/*
 * Completion listener that, whatever thread reports completion, moves the puzzle-state refresh
 * onto the activity's UI thread.
 */
package com.lannolix.wtw.base.acitivity;

import com.garbevik.shop.CompletionListener;

class RefreshCallback implements CompletionListener {
	final AbstractPuzzleActivity activity;
	
	RefreshCallback(AbstractPuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		activity.runOnUiThread(new RefreshRunnable(this));
	}
}
