/*
 * Options screen for sound, notifications, rating, more apps and resetting progress. The sound and
 * notification icons are redrawn from the current settings after creation and after a toggle.
 * Notification toggles and resets go through a confirm dialog whose buttons get listeners that
 * take this activity and the dialog. A reset runs ResetProgressTask on a new thread through
 * startProgressReset.
 */
package four.products.one.brand.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldazo.mobile.tools.activities.SupportLifecycleActivity;
import com.veldazo.mobile.tools.utils.PackageUtils;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.veldazo.mobile.tools.notificationsettings.NotificationSettings;
import com.veldazo.mobile.tools.notificationsettings.NotificationSettingsProvider;
import com.lannolix.wtw.base.acitivity.MoreAppsActivity;

import four.products.one.brand.R;

public class OptionsActivity extends SupportLifecycleActivity {

    private ImageView soundIcon;

    /**
     * Package-private, so other classes in this package can reach it.
     */
    SoundPlayer soundPlayer;
    NotificationSettings notificationSettings;
    private ImageView notificationIcon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.options);

        soundPlayer = StoreProvider.getInstance(getApplicationContext());
        this.soundIcon = (ImageView) findViewById(R.id.sound_icon);
        this.notificationSettings = NotificationSettingsProvider.getInstance(getApplicationContext());

        this.notificationIcon = (ImageView) findViewById(R.id.notification_icon);
        updateSoundIcon();
        updateNotificationIcon();

    }

    /**
     * The black drawable with alpha 0 gives the dialog a transparent window background. Cancel
     * closes it through OptionsCloseListener, and OK goes to NotificationToggleListener.
     */
    public void showConfirmDialog(String message){
        final Dialog dialog = new Dialog(OptionsActivity.this);
        dialog.setContentView(R.layout.hint_ok_cancel_dialog);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(d);

        TextView messageText =(TextView) dialog.findViewById(R.id.text_hint);
        messageText.setText(message);

        dialog.findViewById(R.id.cancel_button).setOnClickListener(new OptionsCloseListener(OptionsActivity.this, dialog));

        dialog.findViewById(R.id.ok_button).setOnClickListener(new NotificationToggleListener(OptionsActivity.this, dialog));

        dialog.show();
    }

    /**
     * The question asked depends on the current setting, so OK always means switching it to the
     * opposite state.
     */
    public void notification(View view){
        soundPlayer.play(R.raw.pop);
        if(this.notificationSettings.isNotificationOn()) {
            showConfirmDialog("Do you want to turn off notifications ?");
        }else{
            showConfirmDialog("Do you want to turn on notifications ?");
        }
    }

    /**
     * Opens the store page for this package in the store app. If anything throws, including
     * starting the activity, it falls back to the web store page.
     */
    public void rateUs(View view) {
        soundPlayer.play(R.raw.pop);
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW);
            int storeId =  PackageUtils.getStoreId(OptionsActivity.this);
            // store id 2 is the Amazon app store
            if (2 == storeId)
                rateIntent.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + getPackageName()));
            else
                rateIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
            startActivity(rateIntent);

        } catch (Exception ex) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(i);
        }

    }

    /**
     * Unlike the other actions this plays no click sound, then the icon is redrawn to show the new
     * state.
     */
    public void sound(View view) {
        soundPlayer.toggle();
        updateSoundIcon();
    }



    public void moreApps(View view) {
        soundPlayer.play(R.raw.pop);
        Intent intent = new Intent(this, MoreAppsActivity.class);
        // SINGLE_TOP stops a second copy from starting if that screen is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        soundPlayer.play(R.raw.pop);
        finish();
        overridePendingTransition(R.anim.enter_anim_slide_right,
                R.anim.exit_anim_slide_right);
    }

    /**
     * Uses the same dialog layout as showConfirmDialog, but cancel and OK go to the reset
     * listeners.
     */
    public void resetGame(View view) {
        soundPlayer.play(R.raw.pop);

        final Dialog dialog = new Dialog(OptionsActivity.this);
        dialog.setContentView(R.layout.hint_ok_cancel_dialog);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(d);

        TextView messageText =(TextView) dialog.findViewById(R.id.text_hint);
        messageText.setText("All your scores will be lost");

        dialog.findViewById(R.id.cancel_button).setOnClickListener(new PopCloseListener(OptionsActivity.this, dialog));

        dialog.findViewById(R.id.ok_button).setOnClickListener(new PopRestartListener(OptionsActivity.this, dialog));

        dialog.show();
    }

    /**
     * Each call starts a new thread, so the reset work runs off the UI thread.
     */
    final void startProgressReset() {
        new Thread(new ResetProgressTask(OptionsActivity.this)).start();
    }

    private void updateSoundIcon() {
        // Returns early if the icon was not found in the layout.
        if(soundIcon == null)
            return;
        if(soundPlayer.isSoundOn()) {
            soundIcon.setImageResource(R.drawable.options_on_icon);
        } else {
            soundIcon.setImageResource(R.drawable.option_off_icon);
        }
    }

    /**
     * Not private, so code elsewhere in the package can redraw the icon after the setting changes.
     */
    final void updateNotificationIcon() {
        if(notificationIcon == null)
            return;
        if(this.notificationSettings.isNotificationOn()) {
            notificationIcon.setImageResource(R.drawable.options_on_icon);
        } else {
            notificationIcon.setImageResource(R.drawable.option_off_icon);
        }
    }
}
