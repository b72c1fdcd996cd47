/*
 * Click handler for the notification-settings dialog in OptionsActivity. It plays a click sound,
 * flips the setting, refreshes the options screen's icon and closes the dialog.
 */
package four.products.one.brand.activity;

import android.app.Dialog;
import android.view.View;

import four.products.one.brand.R;

/**
 * Toggles the notification settings and refreshes the icon before closing, so the icon shows the
 * new state.
 */
class NotificationToggleListener implements View.OnClickListener {
    final OptionsActivity optionsActivity;
    final Dialog dialog;

    NotificationToggleListener(OptionsActivity optionsActivity, Dialog dialog) {
        this.optionsActivity = optionsActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The pop sound plays only while SoundPlayer's sound flag is on.
        optionsActivity.soundPlayer.play(R.raw.pop);
        optionsActivity.notificationSettings.toggleNotification();
        optionsActivity.updateNotificationIcon();
        dialog.dismiss();
    }
}
