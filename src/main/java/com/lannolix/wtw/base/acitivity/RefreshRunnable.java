/*
 * UI-thread step for RefreshCallback: refreshes the puzzle state of the callback's activity.
 */
package com.lannolix.wtw.base.acitivity;

class RefreshRunnable implements Runnable {
	final RefreshCallback owner;
	
	RefreshRunnable(RefreshCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.activity.refreshPuzzleState();
	}
}
