/*
 * Click listener that passes the clicked view itself to LanguageActivity.setLang, so one instance
 * can serve several language views.
 */
package four.products.one.brand.activity;

import android.view.View;

class LanguageClickListener implements View.OnClickListener {
    final LanguageActivity activity;

    LanguageClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.setLang(view);
    }
}
