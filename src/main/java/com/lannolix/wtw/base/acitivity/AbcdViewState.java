/*
 * Package-private state object that keeps a reference to the puzzle activity it was built with;
 * applying it has no visible effect.
 */
package com.lannolix.wtw.base.acitivity;

import com.lannolix.wtw.base.acitivity.answerview.ViewState;

/**
 * A ViewState whose applyViews makes no change to any view.
 */
class AbcdViewState implements ViewState {
	final AbstractPuzzleActivity activity;
	
	AbcdViewState(AbstractPuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void applyViews() {
		// Leaves the views unchanged
	}
}
