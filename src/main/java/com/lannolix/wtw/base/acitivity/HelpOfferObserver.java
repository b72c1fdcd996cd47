/*
 * Observer that reacts to any notification, whatever its arguments, by having the puzzle activity
 * show the help offer through HelpOfferRunnable.
 */
package com.lannolix.wtw.base.acitivity;

import java.util.Observable;
import java.util.Observer;

class HelpOfferObserver implements Observer {
	final AbstractPuzzleActivity activity;
	
	HelpOfferObserver(AbstractPuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void update(Observable observable, Object data) {
		// Observers may be notified on any thread, so the refresh is posted to the UI thread.
		activity.runOnUiThread(new HelpOfferRunnable(this));
	}
}
