/*
 * Click handler for a StartActivity button: plays the pop sound through the given SoundPlayer,
 * then passes the clicked view to the activity's play method.
 */
package four.products.one.brand.activity;

import android.view.View;

import com.veldazo.mobile.tools.store.SoundPlayer;

import four.products.one.brand.R;

class PlayClickListener implements View.OnClickListener {
    final StartActivity activity;
    final SoundPlayer sound;

    PlayClickListener(StartActivity activity, SoundPlayer sound) {
        this.activity = activity;
        this.sound = sound;
    }

    @Override
    public void onClick(View view) {
        sound.play(R.raw.pop);
        activity.play(view);
    }
}
