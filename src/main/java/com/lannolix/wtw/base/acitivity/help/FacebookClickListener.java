/*
 * Help dialog Facebook button: plays the pop sound and dismisses the dialog, then shares either at
 * once or via FacebookSessionCallback after a session opens.
 */
package com.lannolix.wtw.base.acitivity.help;

import android.app.Dialog;
import android.view.View;

import com.lannolix.wtw.base.ResourceIds;
import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;
import com.lannolix.wtw.base.acitivity.FacebookShareHelper;
import com.facebook.Session;

/**
 * Shares right away when a Facebook session is open, otherwise opens one first.
 */
class FacebookClickListener implements View.OnClickListener {
    final HelpDialogBuilder owner;
    final Dialog dialog;
    final AbstractPuzzleActivity activity;

    FacebookClickListener(HelpDialogBuilder owner, Dialog dialog, AbstractPuzzleActivity activity) {
        this.owner = owner;
        this.dialog = dialog;
        this.activity = activity;
    }

    public void onClick(View view) {
        owner.soundPlayer.play(ResourceIds.RawIds.pop);
        dialog.dismiss();
        // A null session and a closed one both lead to opening a new session; the true argument
        // lets the SDK show its login UI.
        if (Session.getActiveSession() != null && !Session.getActiveSession().isClosed())
            FacebookShareHelper.share(activity);
        else
            Session.openActiveSession(activity, true, new FacebookSessionCallback(this));
    }
}
