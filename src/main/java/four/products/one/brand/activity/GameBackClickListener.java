/*
 * Click listener that sends a view click to GameActivity.onBackPressed, so the on-screen control
 * acts like the system Back key.
 */
package four.products.one.brand.activity;

import android.view.View;

class GameBackClickListener implements View.OnClickListener {
    final GameActivity activity;

    GameBackClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
