/*
 * Base callback that keeps the activity it serves. It implements every ActivityCallback method as
 * a no-op except initTrackers, which runs two overridable hooks, and handleBackPressed, which
 * returns false. Subclasses override only the events they need.
 */
package com.veldazo.mobile.tools.activities;

import android.app.Activity;
import android.content.Intent;

/**
 * No-op callback bound to one activity. initTrackers runs the onCreate and connect hooks, so
 * subclasses start their work once the activity has its content.
 */
public abstract class ActivityCallbackBase implements ActivityCallback {
    private final Activity activity;

    public ActivityCallbackBase(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void onCreate() {
    }

    public void connect() {
    }

    @Override
    public void initTrackers() {
        // onCreate always runs before connect, so connect can rely on anything onCreate has set
        // up.
        onCreate();
        connect();
    }

    @Override
    public void reportStart() {
    }

    @Override
    public void reportStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean handleBackPressed() {
        // Returning false never consumes the back press.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
