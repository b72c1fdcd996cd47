/*
 * Close-button listener for a dialog on OptionsActivity: it plays the pop sound through the
 * activity's sound player, then dismisses that dialog.
 */
package four.products.one.brand.activity;

import android.app.Dialog;
import android.view.View;

import four.products.one.brand.R;

class OptionsCloseListener implements View.OnClickListener {
    final OptionsActivity optionsActivity;
    final Dialog dialog;

    OptionsCloseListener(OptionsActivity optionsActivity, Dialog dialog) {
        this.optionsActivity = optionsActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        optionsActivity.soundPlayer.play(R.raw.pop);
        dialog.dismiss();
    }
}
