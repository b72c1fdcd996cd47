/*
 * Hooks an activity passes on to each registered callback: resume, pause and destroy, tracker
 * setup, start and stop reporting, back handling and activity results.
 */
package com.veldazo.mobile.tools.activities;

import android.content.Intent;

/**
 * Lifecycle events that LifecycleActivity and SupportLifecycleActivity forward to each callback.
 */
public interface ActivityCallback {
    void onResume();
    void onPause();
    void onDestroy();
    void initTrackers();
    void reportStart();
    void reportStop();
    /**
     * Returns true when the back press is consumed.
     */
    boolean handleBackPressed();
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
