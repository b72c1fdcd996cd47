/*
 * Dialog click listener that gives CategoriesActivity its slide-right enter and exit transition
 * when a dialog button is pressed.
 */
package four.products.one.brand.activity;

import android.content.DialogInterface;

import four.products.one.brand.R;

class CategoriesExitListener implements DialogInterface.OnClickListener {
    final CategoriesActivity categoriesActivity;

    CategoriesExitListener(CategoriesActivity categoriesActivity) {
        this.categoriesActivity = categoriesActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored, so every button of the dialog leads to this same
        // transition.
        categoriesActivity.overridePendingTransition(R.anim.enter_anim_slide_right, R.anim.exit_anim_slide_right);
    }
}
