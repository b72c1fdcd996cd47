/*
 * Closes the plain dialog on its cancel choice without recording the key, so the paid action does
 * not run and the alert returns next time.
 */
package com.lannolix.wtw.base.acitivity.actions.alert;

import android.content.DialogInterface;

class AlertDismissListener implements DialogInterface.OnClickListener {
    final BaseAlertListener outer;

    AlertDismissListener(BaseAlertListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
