package com.lannolix.wtw.base.display;

import com.lannolix.wtw.base.puzzle.Puzzle;

/**
 * Callbacks fired as a puzzle is shown and hidden.
 */
public interface PuzzleListener {

    void show(Puzzle puzzle);

    void hide(Puzzle puzzle);
}
