package com.lannolix.wtw.base.acitivity;

class ProgressRefresher implements Runnable {
	final ProgressObserver owner;
	
	ProgressRefresher(ProgressObserver owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// Runs on the UI thread, posted by ProgressObserver.update.
		owner.activity.showHelpOffer();
	}
}
