/*
 * Dialog click listener that plays the pop sound through the main menu activity's sound manager
 * for any button, whatever the which value.
 */
package com.lannolix.wtw.base.acitivity;

import android.content.DialogInterface;

import com.lannolix.wtw.base.ResourceIds;

class PopClickListener implements DialogInterface.OnClickListener {
    final MainMenuActivity activity;

    PopClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.soundManager.play(ResourceIds.RawIds.pop);
    }
}
