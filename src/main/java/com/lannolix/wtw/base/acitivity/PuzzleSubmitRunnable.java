/*
 * Saves a puzzle's progress off the UI thread: it asks ProgressStoreFactory for the store matching
 * the puzzle's category and current language, then passes the puzzle to saveProgress.
 */
package com.lannolix.wtw.base.acitivity;

import com.lannolix.wtw.base.puzzle.AlphabetProvider;
import com.lannolix.wtw.base.puzzle.Puzzle;
import com.lannolix.wtw.base.progress.ProgressStoreFactory;

class PuzzleSubmitRunnable implements Runnable {
    final Puzzle puzzle;

    final ResultSubmitter owner;

    PuzzleSubmitRunnable(ResultSubmitter owner, Puzzle p) {
        this.owner = owner;
        this.puzzle = p;
    }

    @Override
    public void run() {
        ProgressStoreFactory.getStore(
                puzzle.getCategory(),
                AlphabetProvider.getLanguage(owner.activity),
                owner.activity).saveProgress(puzzle);
    }
}
