/*
 * Handles OK in LevelFinishedDialogFragment: adds 200 coins, calls the CompletionListener if one
 * is set, then dismisses the dialog.
 */
package four.products.one.brand.activity.dialog;

import android.view.View;

class OkClickListener implements View.OnClickListener {
    final LevelFinishedDialogFragment fragment;

    OkClickListener(LevelFinishedDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.coins.addCount(200);
        if (fragment.listener != null) {
            fragment.listener.onComplete();
        }
        fragment.getDialog().dismiss();
    }
}
