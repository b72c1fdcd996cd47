/*
 * Keeps progress for all categories and languages in the one gamePref preferences file and writes
 * synchronously on the caller's thread. saveProgress stores the level index under a global key and
 * under a category_language key, plus the answer time. A last answer time of -1 means nothing has
 * been saved.
 */
package com.lannolix.wtw.base.progress;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannolix.wtw.base.puzzle.Puzzle;

class DefaultProgressStore implements ProgressStore {

    private SharedPreferences prefs;

    public DefaultProgressStore(Context context) {
        prefs = context.getSharedPreferences("gamePref", Context.MODE_PRIVATE);
    }

    @Override
    public int getLastFinishedLevel() {
        return prefs.getInt("last_finished_level", 0);
    }

    @Override
    public void saveProgress(Puzzle level) {
        prefs.edit().putInt("last_finished_level", level.getIndex()).commit();
        prefs.edit().putInt("last_finished_level_" + level.getCategory() + "_" + level.getLanguage(), level.getIndex()).commit();
        prefs.edit().putLong("last_answered_time",  System.currentTimeMillis()).commit();
    }

    @Override
    public long getLastAnsweredTime() {
        return prefs.getLong("last_answered_time", -1);
    }

    @Override
    public void reset() {
        prefs.edit().clear().commit();
    }
}
