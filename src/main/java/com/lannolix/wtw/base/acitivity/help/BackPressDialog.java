/*
 * Dialog that plays the builder's pop sound before the default back handling, matching the sound
 * of the cancel button.
 */
package com.lannolix.wtw.base.acitivity.help;

import android.app.Dialog;
import android.content.Context;

import com.lannolix.wtw.base.ResourceIds;

class BackPressDialog extends Dialog {
    final HelpDialogBuilder owner;

    BackPressDialog(HelpDialogBuilder owner, Context context, int theme) {
        super(context, theme);
        this.owner = owner;
    }

    public void onBackPressed() {
        owner.soundPlayer.play(ResourceIds.RawIds.pop);
        super.onBackPressed();
    }
}
