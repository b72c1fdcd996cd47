/*
 * Handles the OK tap: it dismisses the dialog, stores the chosen language through
 * AlphabetProvider, and then triggers back navigation on the host activity.
 */
package four.products.one.brand.activity.fragments;

import android.view.View;

import com.lannolix.wtw.base.puzzle.AlphabetProvider;

class LanguageOkListener implements View.OnClickListener {

    final LanguageDialogFragment dialog;
    final String language;

    LanguageOkListener(LanguageDialogFragment dialog, String language) {
        this.dialog = dialog;
        this.language = language;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        AlphabetProvider.setLanguage(language, dialog.getActivity());
        dialog.getActivity().onBackPressed();
    }
}
