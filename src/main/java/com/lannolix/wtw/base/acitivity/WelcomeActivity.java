/*
 * Launch step: it forces AsyncTask to load, then starts the package's .activity.StartActivity by
 * class name. It finishes itself so it does not stay on the back stack.
 */
package com.lannolix.wtw.base.acitivity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.veldazo.mobile.tools.activities.SupportLifecycleActivity;

public class WelcomeActivity extends SupportLifecycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initializes the AsyncTask class on the main thread
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
            // Don't crash
        }
        Intent intent = new Intent();
        String packageName = getPackageName();
        // The target is built from the runtime package name, e.g. package p gives
        // p.activity.StartActivity; that class must exist there.
        intent.setComponent(new ComponentName(packageName, packageName + ".activity.StartActivity"));
        finish();
        startActivity(intent);
    }
}
