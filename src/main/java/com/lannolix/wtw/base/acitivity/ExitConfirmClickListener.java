package com.lannolix.wtw.base.acitivity;

import android.content.DialogInterface;

import com.lannolix.wtw.base.ResourceIds;

/**
 * Plays the click sound, toggles the notification setting and refreshes its icon.
 */
class ExitConfirmClickListener implements DialogInterface.OnClickListener {
    final MainMenuActivity activity;

    ExitConfirmClickListener(MainMenuActivity mainmenuactivity) {
        activity = mainmenuactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        activity.soundManager.play(ResourceIds.RawIds.pop);
        activity.notificationSettings.toggleNotification();
        // Refreshed after the toggle so the icon shows the new notification setting, not the old
        // one.
        activity.refreshNotificationIcon();
    }
}
