/*
 * Help dialog remove-letters button: runs the builder's remove-wrong-letters listener with a null
 * view, then dismisses the dialog, action first.
 */
package com.lannolix.wtw.base.acitivity.help;

import android.app.Dialog;
import android.view.View;

class RemoveLettersClickListener implements View.OnClickListener {
    final HelpDialogBuilder owner;
    final Dialog dialog;

    RemoveLettersClickListener(HelpDialogBuilder owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        owner.removeWrongListener.onClick(null);
        dialog.dismiss();
    }
}
