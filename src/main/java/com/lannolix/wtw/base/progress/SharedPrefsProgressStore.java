package com.lannolix.wtw.base.progress;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannolix.wtw.base.puzzle.Puzzle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each category and language gets its own preferences file, for example "last_lev_puzzles_en".
 */
class SharedPrefsProgressStore implements ProgressStore {

    /**
     * One writer thread for all stores, so the writes commit in the order they were asked for.
     */
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    SharedPreferences prefs;
    private Integer cachedLevel;

    public SharedPrefsProgressStore(Context context, String categoryAndLanguage) {
        prefs = context.getSharedPreferences("last_lev_" + categoryAndLanguage, Context.MODE_PRIVATE);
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
        WRITER.execute(new SaveProgressTask(this, level));
    }

    @Override
    public long getLastAnsweredTime() {
        return prefs.getLong("last_answered_time", -1);
    }

    @Override
    public void reset() {
        // The cleared file reads as level 0, so the cache holds 0 before the clear commits, and
        // the clear commits after any save asked for before it.
        cachedLevel = 0;
        WRITER.execute(new ClearProgressTask(this));
    }
}
