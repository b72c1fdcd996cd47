package com.lannolix.wtw.base.notifications;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ApplicationWakeUpSetterService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // The scheduling runs on its own thread, and the service stops itself right away without
        // waiting for that thread.
        new Thread(new ScheduleWakeUpTask(this)).start();
        stopSelf();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        return START_STICKY;
    }


}
