package com.lannolix.wtw.base.acitivity;

import android.content.DialogInterface;

/**
 * Dialog button handler that does nothing when clicked.
 */
class NoOpClickListener implements DialogInterface.OnClickListener {

    final MainMenuActivity activity;

    NoOpClickListener(MainMenuActivity mainmenuactivity) {
        activity = mainmenuactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
    }
}
