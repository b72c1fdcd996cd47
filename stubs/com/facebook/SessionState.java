// Stand-in for the Facebook SDK 3 SessionState (not available here): the states the stand-in uses.
package com.facebook;

/**
 * Only two of the SDK's states exist.
 */
public enum SessionState {
    OPENED,
    CLOSED_LOGIN_FAILED
}
