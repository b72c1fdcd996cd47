/*
 * Session callback that posts the feed through FacebookShareHelper once the session reaches
 * OPENED; other states and any exception are ignored.
 */
package com.lannolix.wtw.base.acitivity;

import com.facebook.Session;
import com.facebook.SessionState;

import java.lang.ref.WeakReference;

final class SessionStatusCallback implements Session.StatusCallback {
    final WeakReference activityRef;

    SessionStatusCallback(WeakReference activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void call(Session session, SessionState sessionState, Exception e) {
        if (sessionState == SessionState.OPENED) {
            FacebookShareHelper.postFeed(activityRef);
        }

    }
}
