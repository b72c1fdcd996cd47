/*
 * OK button handler for the congratulations screen: it finishes that screen and opens the
 * end-of-game screen, so going back does not return to congratulations.
 */
package com.lannolix.wtw.base.acitivity;

import android.content.Intent;
import android.view.View;

class OkClickListener implements View.OnClickListener {
    final CongratulationsActivity activity;

    OkClickListener(CongratulationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        Intent intent = new Intent(activity, EndOfGameActivity.class);
        activity.startActivity(intent);

    }
}
