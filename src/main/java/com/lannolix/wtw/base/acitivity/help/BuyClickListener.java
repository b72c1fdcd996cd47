/*
 * Help dialog buy button: dismisses the dialog first, then calls the builder's buy-coins listener
 * with a null view.
 */
package com.lannolix.wtw.base.acitivity.help;

import android.app.Dialog;
import android.view.View;

class BuyClickListener implements View.OnClickListener {
    final HelpDialogBuilder owner;
    final Dialog dialog;

    BuyClickListener(HelpDialogBuilder owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
        owner.buyCoinsListener.onClick(null);
    }
}
