/*
 * Handler wired to the "OK" button of the plain AlertDialog. It closes the dialog, stores the
 * alert's key as true in gamePref with a synchronous commit, then runs the wrapped action on the
 * originally clicked view.
 */
package com.lannolix.wtw.base.acitivity.actions.alert;

import android.content.DialogInterface;
import android.view.View;

class AlertConfirmListener implements DialogInterface.OnClickListener {
    final BaseAlertListener outer;
    final View view;

    AlertConfirmListener(BaseAlertListener outer, View view) {
        this.outer = outer;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        outer.prefs.edit().putBoolean(outer.getInfo().getKey(), true).commit();

        outer.listener.onClick(view);
    }
}
