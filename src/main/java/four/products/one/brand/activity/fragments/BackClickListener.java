/*
 * Handles taps on the top belt's back button: it plays the pop sound through the fragment's shared
 * player, then forwards to the host activity's back handling.
 */
package four.products.one.brand.activity.fragments;

import android.view.View;

import four.products.one.brand.R;

class BackClickListener implements View.OnClickListener {
    final TopBeltFragment fragment;

    BackClickListener(TopBeltFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.soundPlayer.play(R.raw.pop);

        fragment.getActivity().onBackPressed();
    }
}
