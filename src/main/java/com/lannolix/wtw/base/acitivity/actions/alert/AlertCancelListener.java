/*
 * Cancel button of the custom dialog: plays the pop sound and closes the dialog without storing
 * the key flag or running the action, so the alert appears again on the next click.
 */
package com.lannolix.wtw.base.acitivity.actions.alert;

import android.app.Dialog;
import android.view.View;

import com.lannolix.wtw.base.ResourceIds;

class AlertCancelListener implements View.OnClickListener {
    final BaseAlertListener outer;
    final Dialog dialog;

    AlertCancelListener(BaseAlertListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        outer.soundPlayer.play(ResourceIds.RawIds.pop);
        dialog.dismiss();
    }
}
