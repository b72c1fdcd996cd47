package com.lannolix.wtw.base.acitivity;

/**
 * Refreshes ads on whichever thread or handler runs this task.
 */
class DeferredRefresh implements Runnable {
	final AbstractPuzzleActivity activity;
	
	DeferredRefresh(AbstractPuzzleActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.adManager.showInterstitial();
	}
}
