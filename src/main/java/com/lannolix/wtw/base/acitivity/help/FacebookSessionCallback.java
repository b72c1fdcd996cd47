/*
 * Session callback that shares through the owning listener's activity only when the state is
 * OPENED; other states and any exception share nothing.
 */
package com.lannolix.wtw.base.acitivity.help;

import com.lannolix.wtw.base.acitivity.FacebookShareHelper;
import com.facebook.Session;
import com.facebook.SessionState;

class FacebookSessionCallback implements Session.StatusCallback {
    final FacebookClickListener owner;

    FacebookSessionCallback(FacebookClickListener owner) {
        this.owner = owner;
    }

    public void call(Session session, SessionState state, Exception exception) {
        if (state == SessionState.OPENED)
            FacebookShareHelper.share(owner.activity);
    }
}
