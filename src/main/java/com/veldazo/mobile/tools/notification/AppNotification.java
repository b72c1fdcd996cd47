/*
 * Builds and posts one status-bar notification that opens an activity when tapped. Builder gathers
 * title, text, subtext, activity class and label into a NotificationData, and build() hands that
 * object and the Context to a new AppNotification. show() resolves the activity class and makes an
 * Intent carrying the extras. It wraps the Intent in a PendingIntent through a TaskStackBuilder
 * and posts the notification under a fixed id. Nothing is posted when no activity class can be
 * found.
 */
package com.veldazo.mobile.tools.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.util.Log;

/**
 * Shows one notification from a NotificationData and a Context. Instances are made by
 * Builder.build().
 */
public class AppNotification {

    /**
     * Set only by Builder.build(). show() assumes both fields are non-null.
     */
    private NotificationData notificationData;
    private Context context;

    /**
     * Package-private, so code outside this package gets instances only through
     * Builder.
     */
    AppNotification() {

    }

    /**
     * Each call rebuilds the Intent, PendingIntent and Notification from the current data, so
     * repeated calls reflect any setter changes made since build().
     */
    public void show() {
        // The small icon is always the application's own icon. The builder has no setter for it.
        int smallIconId = context.getApplicationInfo().icon;

        Class activityClass;
        // An explicit activity class takes precedence. Otherwise the class name comes from a
        // string resource.
        if(notificationData.activityClass != null) {
            activityClass = notificationData.activityClass;
        } else {
            activityClass = resolveActivityClass(context, "notification_response_activity");
        }
        // With no activity to open there is no notification to post.
        if (activityClass == null) {
            return;
        }

        // An explicit Intent aimed at the resolved class inside this application.
        final Intent activityIntent = new Intent(context, activityClass);
        // TextUtils.isEmpty is true for both null and "", so neither adds an empty extra.
        if(!TextUtils.isEmpty(notificationData.extraData)) {
            activityIntent.putExtra("extra_data", notificationData.extraData);
        }

        // GA
        activityIntent.putExtra("ga_start_from_notification", true);
        // The label extra is added only when a label is set, while the flag above is always added.
        if(!TextUtils.isEmpty(notificationData.label)) {
            activityIntent.putExtra("ga_start_from_notification_label", notificationData.label);
        }

        // Title, text and subtext are passed as they are and may be null when their setters were
        // never called.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(smallIconId)
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.text)
                .setContentInfo(notificationData.subText);
        // The stack holds only the activity Intent, so the tapped notification starts that
        // activity through the task stack the builder makes.
        TaskStackBuilder stackBuilder = TaskStackBuilder.from(context);
        stackBuilder.addNextIntent(activityIntent);
        // FLAG_UPDATE_CURRENT with the fixed request code 0 makes a later show() replace the
        // extras of an earlier pending intent instead of keeping the old ones.
        PendingIntent notificationIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(notificationIntent);
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Produces the Notification from the builder's settings. The flags are overwritten just
        // below.
        Notification notification = builder.getNotification();
        // This is a plain assignment, so it replaces any flags the built notification already had.
        // Tapping the notification dismisses it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        try {
            // Id 0 is fixed, so each show() replaces the previous notification posted here rather
            // than adding another one.
            notificationManager.notify(0, notification);
        } catch (SecurityException e) {
            // A SecurityException from notify is only logged under tag "gcm". show() then returns
            // normally without posting.
            Log.e("gcm", e.getMessage(), e);
        }
    }

    /**
     * Reads a fully qualified class name from the string resource and returns null when that class
     * cannot be loaded. If the resource is absent, getIdentifier returns 0 and getString throws
     * Resources.NotFoundException to the caller.
     */
    private Class resolveActivityClass(Context context, String resourceName) {
        Class clazz = null;
        int resid = context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
        String className = context.getString(resid);
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // On failure the null result makes show() return before anything is built.
            Log.e("NotificationMessageHandler", "exception in getClass() - resourceName=" + resourceName, e);
        }
        return clazz;
    }


    /**
     * Every field stays null until its builder setter is called. The outer class reads them
     * directly.
     */
    static class NotificationData {
        private String title;
        private String text;
        private String subText;
        private String extraData;
        private Class activityClass;
        private String label;
    }

    public static class Builder {

        private Context context;
        private NotificationData data;

        /**
         * Each Builder owns one fresh NotificationData, so two builders never share settings.
         */
        public Builder(Context context) {
            this.context = context;
            this.data = new NotificationData();
        }

        public Builder setTitle(String title) {
            this.data.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.data.text = text;
            return this;
        }

        public Builder setSubText(String subText) {
            this.data.subText = subText;
            return this;
        }

        public Builder setActivityClass(Class activityClass) {
            this.data.activityClass = activityClass;
            return this;
        }

        public Builder setLabel(String label) {
            this.data.label = label;
            return this;
        }

        /**
         * The sender shares this builder's data object, so setters called after build() still
         * change what show() uses.
         */
        public AppNotification build() {
            AppNotification notificationSender = new AppNotification();
            notificationSender.notificationData = this.data;
            notificationSender.context = this.context;
            return notificationSender;
        }
    }

}
