package com.lannolix.wtw.base.acitivity.help;

import android.app.Dialog;
import android.content.Context;

import com.lannolix.wtw.base.ResourceIds;

class BackPressDialog extends Dialog {
    final HelpDialogBuilder owner;

    BackPressDialog(HelpDialogBuilder helpdialogbuilder, Context context, int i1) {
        super(context, i1);
        owner = helpdialogbuilder;
    }

    public void onBackPressed() {
        // Plays the click sound before the default handling cancels the dialog.
        owner.eventLogger.play(ResourceIds.RawIds.pop);
        super.onBackPressed();
    }
}
