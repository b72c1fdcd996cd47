/*
 * Help dialog skip-level button, attached only when the layout has one: runs the skip listener
 * with a null view, then dismisses.
 */
package com.lannolix.wtw.base.acitivity.help;

import android.app.Dialog;
import android.view.View;

class SkipLevelClickListener implements View.OnClickListener {
    final HelpDialogBuilder owner;
    final Dialog dialog;

    SkipLevelClickListener(HelpDialogBuilder owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        owner.skipListener.onClick(null);
        dialog.dismiss();
    }
}
