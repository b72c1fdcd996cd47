package com.lannolix.wtw.base.progress;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannolix.wtw.base.puzzle.Puzzle;

/**
 * Each category and language gets its own preferences file, for example "last_lev_puzzles_en".
 */
class SharedPrefsProgressStore implements ProgressStore {

    SharedPreferences prefs;
    private Integer cachedLevel;

    public SharedPrefsProgressStore(Context context, String categoryAndLanguage) {
        prefs = context.getSharedPreferences("last_lev_" + categoryAndLanguage, 0);
    }

    @Override
    public int getLastFinishedLevel() {
        if (cachedLevel == null) {
            cachedLevel = prefs.getInt("last_finished_level", 0);
        }
        return cachedLevel;
    }

    @Override
    public void saveProgress(Puzzle level) {
        // The cache is updated before the background write, so getLastFinishedLevel sees the new
        // level immediately.
        cachedLevel = level.getIndex();
        new Thread(new SaveProgressTask(this, level)).start();
    }

    @Override
    public long getLastAnsweredTime() {
        return prefs.getLong("last_answered_time", -1);
    }

    @Override
    public void reset() {
        // Dropping the cache makes the next read go to the preferences file.
        cachedLevel = null;
        new Thread(new ClearProgressTask(this)).start();
    }
}
