/*
 * Handles taps on a finished category's button: it plays the pop sound and shows a short toast
 * with fixed text instead of opening the game.
 */
package four.products.one.brand.activity.fragments;

import android.view.View;
import android.widget.Toast;

import four.products.one.brand.R;

class LevelCompleteListener implements View.OnClickListener {
    final CategoryAdapter adapter;

    LevelCompleteListener(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.soundPlayer.play(R.raw.pop);

        Toast.makeText(adapter.activity, "Level completed", Toast.LENGTH_SHORT).show();
    }
}
