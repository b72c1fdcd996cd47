/*
 * Help dialog show-letter button: runs the builder's reveal-letter listener with a null view
 * first, then dismisses the dialog.
 */
package com.lannolix.wtw.base.acitivity.help;

import android.app.Dialog;
import android.view.View;

class ShowLetterClickListener implements View.OnClickListener {
    final HelpDialogBuilder owner;
    final Dialog dialog;

    ShowLetterClickListener(HelpDialogBuilder owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        owner.letterListener.onClick(null);
        dialog.dismiss();
    }
}
