/*
 * Help dialog cancel button: plays the builder's pop sound and then dismisses the dialog, the same
 * sound BackPressDialog gives on back.
 */
package com.lannolix.wtw.base.acitivity.help;

import android.app.Dialog;
import android.view.View;

import com.lannolix.wtw.base.ResourceIds;

class CancelClickListener implements View.OnClickListener {
    final HelpDialogBuilder owner;
    final Dialog dialog;

    CancelClickListener(HelpDialogBuilder owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        owner.soundPlayer.play(ResourceIds.RawIds.pop);
        dialog.dismiss();
    }
}
