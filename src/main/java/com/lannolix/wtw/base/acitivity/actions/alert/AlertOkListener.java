/*
 * Ok button of the custom dialog: closes it, stores the key flag with an asynchronous apply, then
 * runs the wrapped action on the originally clicked view, so later clicks skip the alert.
 */
package com.lannolix.wtw.base.acitivity.actions.alert;

import android.app.Dialog;
import android.view.View;

class AlertOkListener implements View.OnClickListener {
    final BaseAlertListener outer;
    final Dialog dialog;
    final View view;

    AlertOkListener(BaseAlertListener outer, Dialog dialog, View view) {
        this.outer = outer;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        outer.prefs.edit().putBoolean(outer.getInfo().getKey(), true).apply();
        outer.listener.onClick(view);
    }
}
