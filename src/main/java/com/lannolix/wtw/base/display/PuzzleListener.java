package com.lannolix.wtw.base.display;

import com.lannolix.wtw.base.puzzle.Puzzle;

/**
 * Callbacks fired as a puzzle is shown, and ahead of time for the puzzle after it.
 */
public interface PuzzleListener {

    void show(Puzzle puzzle);

    void prefetch(Puzzle puzzle);
}
