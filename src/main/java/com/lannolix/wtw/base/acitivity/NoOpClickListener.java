/*
 * Dialog click listener that ignores every click; it only stores the main menu activity it was
 * built with.
 */
package com.lannolix.wtw.base.acitivity;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {

    final MainMenuActivity activity;

    NoOpClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
