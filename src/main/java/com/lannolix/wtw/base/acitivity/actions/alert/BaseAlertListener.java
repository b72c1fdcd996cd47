package com.lannolix.wtw.base.acitivity.actions.alert;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.lannolix.wtw.base.ResourceIds;

/**
 * Base class for displaying alerts.
 * Alerts are displayed to the user at the 1st execution of hint, removed letters and so on, so that
 * he is aware of the fact that it is not free.
 */
public abstract class BaseAlertListener implements View.OnClickListener {
    /**
     * listener performs the paid action. prefs and soundPlayer are package-visible so the dialog
     * button listeners can reach them.
     */
    View.OnClickListener listener;
    private Activity activity;
    SharedPreferences prefs;
    SoundPlayer soundPlayer;

    public BaseAlertListener(View.OnClickListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;

        prefs = activity.getSharedPreferences("gamePref",
                Context.MODE_PRIVATE);

        soundPlayer = StoreProvider.getInstance(activity);
    }

    @Override
    public void onClick(View view) {
        // Once this alert's key is stored as true in "gamePref", the action runs directly with no
        // dialog.
        if (prefs.getBoolean(getInfo().getKey(), false)) {
            listener.onClick(view);
        } else {
            // Any nice_dialog value other than "true" (case ignored) selects the plain confirm
            // dialog.
            if (Boolean.parseBoolean(activity.getString(ResourceIds.StringIds.nice_dialog))) {
                showNiceDialog(view);
            } else {
                showConfirmDialog(view);
            }
        }
    }

    /**
     * Alert dialog implementation of showing the message.
     * User has To pressing one of the 2 buttons: ok - continue going on, cancel - current message box
     * is dismissed.
     *
     * @param view the clicked view, passed on to the listener on ok.
     */
    private void showConfirmDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // The positive button carries the cancel label and only dismisses. The negative "OK"
        // button confirms and runs the action.
        builder.setMessage(getInfo().getMessage())
                .setPositiveButton(ResourceIds.StringIds.cancel, new AlertDismissListener(this))
                .setNegativeButton("OK", new AlertConfirmListener(this, view));

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Custom dialog implementation of showing the message.
     * User can dismiss it by pressing one of the 2 symbolic buttons - cancel, ok.
     * Dialog is of basic message type.
     *
     * @param view the clicked view, passed on to the listener on ok.
     */
    private void showNiceDialog(View view) {
        soundPlayer.play(ResourceIds.RawIds.pop);

        Context context;
        Dialog dialog;

        // On API 11 and later the dialog is themed with Theme_Holo; earlier versions keep the
        // activity's theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            context = new ContextThemeWrapper(activity, android.R.style.Theme_Holo);
            dialog = new Dialog(context);
        } else {
            context = activity;
            dialog = new Dialog(context);
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(ResourceIds.LayoutIds.hint_ok_cancel_dialog);

        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(d);


        TextView hintView = ((TextView) dialog.findViewById(ResourceIds.ViewIds.text_hint));
        hintView.setText(getInfo().getMessage());

        // set up cancel button
        ImageView button = ((ImageView) dialog.findViewById(ResourceIds.ViewIds.cancel_button));
        button.setOnClickListener(new AlertCancelListener(this, dialog));

        // set up ok button
        button = ((ImageView) dialog.findViewById(ResourceIds.ViewIds.ok_button));
        // Only ok stores the key and runs the action. Cancel leaves the key unset, so the alert
        // appears again on the next click.
        button.setOnClickListener(new AlertOkListener(this, dialog, view));

        dialog.show();
    }

    /**
     * Called on each click and again on accept. The key must stay the same between calls, or the
     * seen flag is stored under another key.
     */
    abstract AlertInfo getInfo();

}
