package com.lannolix.wtw.base.acitivity;

import java.util.Observable;
import java.util.Observer;

class ProgressObserver implements Observer {
	final AbstractPuzzleActivity activity;
	
	ProgressObserver(AbstractPuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void update(Observable observable, Object data) {
		// Observers may be notified on any thread, so the refresh is posted to the UI thread.
		activity.runOnUiThread(new ProgressRefresher(this));
	}
}
