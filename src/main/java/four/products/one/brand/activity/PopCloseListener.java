/*
 * Close button of a dialog shown by OptionsActivity: plays the pop sound through the activity's
 * soundPlayer, then dismisses the dialog and does nothing else.
 */
package four.products.one.brand.activity;

import android.app.Dialog;
import android.view.View;

import four.products.one.brand.R;

class PopCloseListener implements View.OnClickListener {
    final OptionsActivity activity;
    final Dialog dialog;

    PopCloseListener(OptionsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.soundPlayer.play(R.raw.pop);
        dialog.dismiss();
    }
}
