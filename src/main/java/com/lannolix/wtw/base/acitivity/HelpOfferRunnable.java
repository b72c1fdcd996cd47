/*
 * UI-thread task that reaches the activity through its observer and calls showHelpOffer.
 */
package com.lannolix.wtw.base.acitivity;

class HelpOfferRunnable implements Runnable {
	final HelpOfferObserver owner;
	
	HelpOfferRunnable(HelpOfferObserver owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// Runs on the UI thread, posted by HelpOfferObserver.update.
		owner.activity.showHelpOffer();
	}
}
