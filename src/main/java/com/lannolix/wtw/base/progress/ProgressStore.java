/*
 * Puzzle progress: the index of the last finished level, the time of the last answer, and a reset.
 */
package com.lannolix.wtw.base.progress;

import com.lannolix.wtw.base.puzzle.Puzzle;

public interface ProgressStore {
    public int getLastFinishedLevel();

    public void saveProgress(Puzzle puzzle);

    public long getLastAnsweredTime();

    public void reset();
}
