package four.products.one.brand.activity;

import android.app.Dialog;
import android.view.View;

import four.products.one.brand.R;

/**
 * Confirm button of an options dialog: plays the pop sound, starts the progress reset,
 * then dismisses.
 */
class PopRestartListener implements View.OnClickListener {
    final OptionsActivity activity;
    final Dialog dialog;

    PopRestartListener(OptionsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.soundPlayer.play(R.raw.pop);
        activity.startProgressReset();
        dialog.dismiss();
    }
}
