/*
 * Keeps the process alive when a thread whose name starts with "AdWorker" throws, logging the
 * throwable as a warning. Any other uncaught throwable goes to the default handler that existed
 * before this one was installed, or, if there was none, is rethrown wrapped in a RuntimeException.
 */
package com.veldazo.mobile.tools.activities;

import android.util.Log;

class AdSafeExceptionHandler implements Thread.UncaughtExceptionHandler {

    final BluebirdApplication application;
    final Thread.UncaughtExceptionHandler previousHandler;

    AdSafeExceptionHandler(BluebirdApplication application, Thread.UncaughtExceptionHandler previousHandler){
        this.application = application;
        this.previousHandler = previousHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (thread.getName().startsWith("AdWorker")) {
            Log.w("ADMOB", "AdWorker thread thrown an exception.", ex);
        } else {
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, ex);
            } else {
                throw new RuntimeException("No default uncaught exception handler.", ex);
            }
        }
    }
}
