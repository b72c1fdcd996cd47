/*
 * Writes a saved level to a category store on the shared writer thread, committing the index under
 * both keys and then the answer time. The time is taken when the task runs, not when the save was
 * asked for.
 */
package com.lannolix.wtw.base.progress;

import com.lannolix.wtw.base.puzzle.Puzzle;

class SaveProgressTask implements Runnable {

    final SharedPrefsProgressStore store;
    final Puzzle level;

    SaveProgressTask(SharedPrefsProgressStore store, Puzzle level) {
        this.store = store;
        this.level = level;
    }

    @Override
    public void run() {
        store.prefs.edit().putInt("last_finished_level", level.getIndex()).commit();
        store.prefs.edit().putInt("last_finished_level_" + level.getCategory() + "_" + level.getLanguage(), level.getIndex()).commit();
        store.prefs.edit().putLong("last_answered_time", System.currentTimeMillis()).commit();
    }
}
