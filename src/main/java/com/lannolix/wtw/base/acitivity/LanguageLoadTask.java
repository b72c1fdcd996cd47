/*
 * Reads the current language code off the UI thread through AlphabetProvider with the application
 * context. When done, it posts a TagVisibilityUpdater built from this task and that code to the
 * activity's UI thread. The container is the flag group being filled.
 */
package com.lannolix.wtw.base.acitivity;

import android.os.AsyncTask;
import android.view.ViewGroup;

import com.lannolix.wtw.base.puzzle.AlphabetProvider;

class LanguageLoadTask extends AsyncTask<Void, Void, String> {
    final ViewGroup container;

    final MainMenuActivity activity;

    LanguageLoadTask(MainMenuActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    protected String doInBackground(Void... params) {
        return loadLanguageCode();
    }

    @Override
    protected void onPostExecute(String language) {
        onLanguageLoaded(language);
    }

    protected String loadLanguageCode() {
        return AlphabetProvider.getLanguage(activity.getApplicationContext());
    }

    protected void onLanguageLoaded(String language) {
        activity.runOnUiThread(new TagVisibilityUpdater(this, language));
    }
}
