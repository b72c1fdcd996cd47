/*
 * UI-thread result step: calls the before hook, takes the current puzzle, saves it on a new
 * thread, shows the result, then calls the after hook.
 */
package com.lannolix.wtw.base.acitivity;

import com.lannolix.wtw.base.puzzle.Puzzle;

class ResultRunnable implements Runnable {
    final ResultSubmitter owner;

    final boolean result;

    ResultRunnable(ResultSubmitter owner, boolean result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.onBeforeResult();
        Puzzle p = owner.activity.getCurrentPuzzle();
        owner.submitInBackground(p);
        owner.showResult(p, result);
        owner.onAfterResult();
    }
}
