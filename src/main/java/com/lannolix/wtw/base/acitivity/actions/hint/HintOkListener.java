/*
 * Ok button of the hint text dialog: plays the pop sound and dismisses the dialog, changing no
 * coins or flags.
 */
package com.lannolix.wtw.base.acitivity.actions.hint;

import android.app.Dialog;
import android.view.View;

import com.lannolix.wtw.base.ResourceIds;

class HintOkListener implements View.OnClickListener {
    final BaseHintListener outer;
    final Dialog dialog;

    HintOkListener(BaseHintListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        outer.soundPlayer.play(ResourceIds.RawIds.pop);
        dialog.dismiss();
    }
}
