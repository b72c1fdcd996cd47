/*
 * Clears every value in a category store's preferences file. It runs on the shared writer thread
 * after any saves queued before it.
 */
package com.lannolix.wtw.base.progress;

class ClearProgressTask implements Runnable {

    final SharedPrefsProgressStore store;

    ClearProgressTask(SharedPrefsProgressStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        store.prefs.edit().clear().commit();
    }
}
