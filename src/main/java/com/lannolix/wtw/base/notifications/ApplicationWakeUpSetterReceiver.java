/*
 * Starts the service that schedules the recurring wake-up alarm on any broadcast this receiver
 * gets; the intent's content is never read.
 */
package com.lannolix.wtw.base.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ApplicationWakeUpSetterReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, ApplicationWakeUpSetterService.class));
    }


}
