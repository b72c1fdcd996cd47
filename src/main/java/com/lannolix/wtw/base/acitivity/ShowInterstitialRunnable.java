/*
 * Wraps the adManager.showInterstitial call in a Runnable so it can be posted or delayed. The
 * manager is read when the task runs, not when it is built.
 */
package com.lannolix.wtw.base.acitivity;

/**
 * Shows an interstitial ad on whichever thread or handler runs this task.
 */
class ShowInterstitialRunnable implements Runnable {
	final AbstractPuzzleActivity activity;
	
	ShowInterstitialRunnable(AbstractPuzzleActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.adManager.showInterstitial();
	}
}
