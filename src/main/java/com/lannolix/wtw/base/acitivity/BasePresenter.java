/*
 * Turns ResultSubmitter's showResult into the onPuzzleSolved hook. The puzzle and the result flag
 * pass through unchanged, and subclasses decide what the screen shows.
 */
package com.lannolix.wtw.base.acitivity;

import com.lannolix.wtw.base.puzzle.Puzzle;

/**
 * A result screen shown in place: once the result is submitted, the solved puzzle is handed to
 * onPuzzleSolved.
 */
public abstract class BasePresenter extends ResultSubmitter {

    public BasePresenter(AbstractPuzzleActivity activity) {
        super(activity);
    }

    @Override
    public void showResult(Puzzle p, boolean result) {
        onPuzzleSolved(p, result);
    }

    public abstract void onPuzzleSolved(Puzzle puzzle, boolean solved);
}
