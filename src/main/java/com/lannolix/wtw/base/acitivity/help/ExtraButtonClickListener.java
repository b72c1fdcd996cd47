/*
 * Forwards a click on an extra help dialog button to the listener the builder holds for that
 * button id, passing the stored button view.
 */
package com.lannolix.wtw.base.acitivity.help;

import android.app.Dialog;
import android.view.View;

class ExtraButtonClickListener implements View.OnClickListener {
    final Integer buttonId;
    final View button;
    final HelpDialogBuilder owner;
    final Dialog dialog;

    ExtraButtonClickListener(HelpDialogBuilder owner, Integer buttonId, View button, Dialog dialog) {
        this.owner = owner;
        this.buttonId = buttonId;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The map is read at click time, so it must still hold buttonId then; a missing entry
        // gives null and throws.
        owner.buttonListeners.get(buttonId).onClick(button);
        dialog.dismiss();
    }


}
