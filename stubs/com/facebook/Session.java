// Stand-in for the Facebook SDK 3 Session (not available here): sign-in never opens a session; a test may set an opened one.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {

    private static Session activeSession;
    private final boolean opened;

    public Session(boolean opened) {
        this.opened = opened;
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        Session session = new Session(false);
        setActiveSession(session);
        // Always reports a failed login at once, where the SDK runs its login flow first.
        callback.call(session, SessionState.CLOSED_LOGIN_FAILED, null);
        return session;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isClosed() {
        return !opened;
    }

    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    public interface StatusCallback {

        void call(Session session, SessionState state, Exception exception);
    }
}
