/*
 * Close button of DoubleCoinsDialogFragment. Dismissing the fragment runs its onDismiss, which
 * reports the result to ResultActivity.
 */
package four.products.one.brand.activity.dialog;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {

    final DoubleCoinsDialogFragment fragment;

    CloseDialogListener(DoubleCoinsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
