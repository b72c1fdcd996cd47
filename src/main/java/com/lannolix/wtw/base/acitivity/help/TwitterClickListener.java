/*
 * Help dialog Twitter button: plays the pop sound and shares through TwitterHelper with the
 * activity given at construction. Unlike the Facebook button, it holds no dialog and leaves it
 * open.
 */
package com.lannolix.wtw.base.acitivity.help;

import android.view.View;

import com.lannolix.wtw.base.ResourceIds;
import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;
import com.lannolix.wtw.base.acitivity.TwitterHelper;

class TwitterClickListener implements View.OnClickListener {
    final HelpDialogBuilder owner;
    final AbstractPuzzleActivity activity;

    TwitterClickListener(HelpDialogBuilder owner, AbstractPuzzleActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    public void onClick(View view) {
        owner.soundPlayer.play(ResourceIds.RawIds.pop);
        TwitterHelper.share(activity);
    }
}
