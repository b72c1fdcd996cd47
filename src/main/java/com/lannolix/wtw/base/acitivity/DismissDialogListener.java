/*
 * Dialog button listener that closes the dialog it is attached to, whichever button was pressed.
 */
package com.lannolix.wtw.base.acitivity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final MainMenuActivity activity;

    DismissDialogListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
