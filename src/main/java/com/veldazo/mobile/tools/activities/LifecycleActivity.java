/*
 * Base activity that passes its lifecycle events to a list of ActivityCallback objects, in the
 * order they were added. The list always starts with an AnalyticsActivityTracker, and subclasses
 * append more through the add methods. Resume, pause, start, stop and activity results reach the
 * callbacks after the framework's own handling, while destroy and post-create reach them before
 * it. A back press is offered to each callback in turn.
 */
package com.veldazo.mobile.tools.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LifecycleActivity extends Activity {

    /**
     * initTrackers runs only in onPostCreate, so a callback added after that point never receives
     * it. Add callbacks in the constructor or in onCreate.
     */
    private List<ActivityCallback> callbacks = new ArrayList<>();

    public LifecycleActivity() {
        callbacks.add(new AnalyticsActivityTracker(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (ActivityCallback callback : callbacks){
            callback.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Callbacks are notified before the framework tears the activity down.
        for (ActivityCallback callback : callbacks){
            callback.onDestroy();
        }
        super.onDestroy();
    }

    protected void addAllCallbacks(List<? extends ActivityCallback> list){
        callbacks.addAll(list);
    }
    protected void addCallback(ActivityCallback callback){
        callbacks.add(callback);
    }
    protected void addCallbacks(ActivityCallback... list){
        // Arrays.asList wraps the varargs array, and addAll then copies its elements into the
        // callback list.
        addAllCallbacks(Arrays.asList(list));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // initTrackers runs here, after onCreate, so that callbacks a subclass added in onCreate
        // are initialised too.
        for (ActivityCallback callback : callbacks){
            callback.initTrackers();
        }
        super.onPostCreate(savedInstanceState);
    }


    @Override
    protected void onStart() {
        super.onStart();
        for (ActivityCallback callback : callbacks){
            callback.reportStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (ActivityCallback callback : callbacks){
            callback.reportStop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (ActivityCallback callback : callbacks){
            callback.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        // The constructor always adds a tracker and nothing removes callbacks, so this branch only
        // matters if that setup changes.
        if (callbacks.isEmpty()) {
            super.onBackPressed();
        }else{
            // the first callback that consumes the event ends it; if none does, the default handling
            // runs once
            for (ActivityCallback callback : callbacks){
                if (callback.handleBackPressed()){
                    return;
                }
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityCallback callback : callbacks) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }
}
