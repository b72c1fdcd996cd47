/*
 * Turns a boolean answer into a shown result. onResult starts a thread that waits resultDelay
 * milliseconds, then posts a ResultRunnable to the activity's UI thread. That step saves the
 * puzzle on another thread and calls the abstract showResult(Puzzle, boolean).
 */
package com.lannolix.wtw.base.acitivity;

import com.lannolix.wtw.base.puzzle.Puzzle;

public abstract class ResultSubmitter implements BooleanCallback {
    /**
     * The delay in milliseconds before the result is shown.
     */
    int resultDelay;
    AbstractPuzzleActivity activity;
    
    public ResultSubmitter(AbstractPuzzleActivity activity) {
    	this.activity = activity;
    }
    
    @Override
    public void onResult(boolean result) {
        showResult(result);
    }

    public void showResult(boolean result) {
        Runnable showTask = new ResultRunnable(this, result);
        Thread t = new Thread(new DelayedUiRunnable(this, showTask));
        t.start();
    }

    protected void onBeforeResult() {
    }

    protected void onAfterResult() {
    }

    void submitInBackground(final Puzzle p) {
        Thread t = new Thread(new PuzzleSubmitRunnable(this, p));
        t.start();
    }

    /**
     * Starts at 0; the waiting thread reads it when it runs, so a change must come before
     * showResult.
     */
    public void setResultDelay(int resultDelay) {
        this.resultDelay = resultDelay;
    }

    public abstract void showResult(final Puzzle p, boolean result);
}
