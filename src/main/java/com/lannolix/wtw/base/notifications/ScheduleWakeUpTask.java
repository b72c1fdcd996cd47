/*
 * Runs on the service's background thread and registers, at most once, an inexact hourly alarm to
 * ApplicationWakeUpTaskReceiver that first fires about two hours from now.
 */
package com.lannolix.wtw.base.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

class ScheduleWakeUpTask implements Runnable {

    final ApplicationWakeUpSetterService service;

    ScheduleWakeUpTask(ApplicationWakeUpSetterService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Calendar notificationTime = Calendar.getInstance();

        notificationTime.add(Calendar.HOUR, 2);

        Intent notificationIntent = new Intent(service, ApplicationWakeUpTaskReceiver.class);
        // FLAG_NO_CREATE returns null when no matching pending intent exists, so a non-null result
        // means the alarm is already set. Restarting the service then leaves the existing alarm
        // and its first trigger alone.
        boolean alarmUp = PendingIntent.getBroadcast(service, 0,
                notificationIntent, PendingIntent.FLAG_NO_CREATE) != null;

        if (!alarmUp) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(service, 0,
                    notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager alarmManager = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, notificationTime.getTimeInMillis(),
                    AlarmManager.INTERVAL_HOUR, pendingIntent);
        }
    }
}
