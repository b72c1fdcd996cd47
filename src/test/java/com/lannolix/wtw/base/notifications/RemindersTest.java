/*
 * Drives the reminder path under Robolectric. A launch or a boot broadcast starts
 * ApplicationWakeUpSetterService, which schedules a repeating RTC_WAKEUP alarm aimed at
 * ApplicationWakeUpTaskReceiver. The other tests skip the alarm and fire that receiver directly
 * through wakeUp. Before each wake-up they seed the preference files notificationPref,
 * last_lev_puzzles_en and notification_service to pick a branch, then read the posted reminders
 * from the shadow notification manager. setHour moves the default time zone so the local clock
 * shows a chosen hour, and tearDown puts the captured zone back so later tests see the real one.
 */
package com.lannolix.wtw.base.notifications;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;
import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.counter.CounterRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import four.products.one.brand.TestApp;
import four.products.one.brand.activity.GameActivity;
import four.products.one.brand.activity.StartActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reminder alarm and the coins and hint reminders it posts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class RemindersTest {

    /**
     * One hour in milliseconds; every age, interval and trigger time in these tests is a multiple
     * of it.
     */
    private static final long H = 3600000L;
    private Application app;
    /**
     * The default zone from before the test, restored in tearDown because setHour replaces the
     * JVM-wide default.
     */
    private TimeZone zone;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        TestApp.resetStatics();
        app = RuntimeEnvironment.getApplication();
        zone = TimeZone.getDefault();
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // Every test starts with app_start already at 2 in gamePref, before any launch reads it.
        prefs("gamePref").edit().putInt("app_start", 2).commit();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void alarmIsSetAtAppStartAndAfterBoot() throws Exception {
        // The first service a launch starts must be the setter service.
        TestApp.launch();
        assertEquals(ApplicationWakeUpSetterService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The boot broadcast must start the same service again; idling the main looper lets the
        // receiver run before the started services are inspected.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ApplicationWakeUpSetterService.class.getName(), started.getComponent().getClassName());

        // Taken before the service is created so the expected first trigger, now plus two hours,
        // is measured from the same point; the one-minute tolerance at the assertion absorbs the
        // time in between.
        long now = System.currentTimeMillis();
        Robolectric.buildService(ApplicationWakeUpSetterService.class, started).create();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // The alarm may be set after create returns, so the test polls rather than reading it at
        // once.
        TestApp.await(() -> alarms.peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The alarm repeats every hour, but its first run is two hours after it is set.
        assertEquals(H, alarm.getIntervalMs());
        assertEquals(now + 2 * H, alarm.getTriggerAtMs(), 60000);
        // The alarm's PendingIntent targets the same receiver that wakeUp broadcasts to.
        assertEquals(ApplicationWakeUpTaskReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void coinsReminderOpensTheMenuWith75CoinsOnce() throws Exception {
        long now = System.currentTimeMillis();
        // The last reminder was a hint sent 49 hours ago. That is old enough for the next one to
        // be due, and the next type must be coins, as the stored type checked below confirms.
        prefs("notificationPref").edit().putLong("last_notification_time", now - 49 * H)
                .putString("last_notification_type", "hint").commit();
        wakeUp();
        assertEquals(1, notifications.size());
        Notification reminder = notifications.getNotification(0);
        assertEquals("Tap Here to get 75 FREE coins", reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("coins", prefs("notificationPref").getString("last_notification_type", null));

        // Opening the menu with the notification's intent pays the 75 coins. Pausing and resuming,
        // and then recreating the activity, must leave the count at 75, so the grant is paid only
        // once.
        ActivityController<StartActivity> menu = Robolectric.buildActivity(StartActivity.class, opened(reminder)).setup();
        assertEquals(75, CounterRegistry.getCounter(app, CounterType.COINS).getCount());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Extra Coins", shadowOf(dialog).getTitle().toString());
        menu.pause().resume();
        assertEquals(75, CounterRegistry.getCounter(app, CounterType.COINS).getCount());
        menu.recreate();
        assertEquals(75, CounterRegistry.getCounter(app, CounterType.COINS).getCount());
    }

    @Test
    public void eveningHintReminderFillsTheFirstLetterOfTheNextPuzzle() throws Exception {
        // 20:00 local time; the 15:00 test below gets no hint, so this hour is inside the hint
        // window.
        setHour(20);
        long now = System.currentTimeMillis();
        // With level 2 finished, the hint names the first letter of the next puzzle, "milk". The
        // last answer was 30 hours ago.
        prefs("last_lev_puzzles_en").edit().putInt("last_finished_level", 2).putLong("last_answered_time", now - 30 * H).commit();
        // No last type is stored, and at this hour the receiver posts the hint reminder.
        prefs("notificationPref").edit().putLong("last_notification_time", now - 49 * H).commit();
        wakeUp();
        assertEquals(1, notifications.size());
        Notification reminder = notifications.getNotification(0);
        assertEquals("Here's a hint: the word starts with \"M\"", reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The reminder's intent opens the game on that puzzle with the first slot already holding
        // "M".
        AbstractPuzzleActivity game = TestApp.start(GameActivity.class, opened(reminder));
        assertEquals("milk", game.getCurrentPuzzle().getPhrase());
        assertEquals("M", game.getLetterViews().get(0).getText().toString());
    }

    @Test
    public void noReminderWhenNotificationsAreOffOrTooSoonOrTheHintIsOutOfHours() throws Exception {
        // 15:00 local time, which places a hint outside its allowed hours.
        setHour(15);
        long now = System.currentTimeMillis();
        prefs("last_lev_puzzles_en").edit().putLong("last_answered_time", now - 30 * H).commit();
        SharedPreferences reminders = prefs("notificationPref");
        // With no stored time, the first wake-up posts nothing and records a last time 24 hours
        // back, checked to within a minute.
        wakeUp();
        assertEquals(now - 24 * H, reminders.getLong("last_notification_time", 0), 60000);
        // 47 hours since a hint is too soon for any reminder.
        reminders.edit().putLong("last_notification_time", now - 47 * H).putString("last_notification_type", "hint").commit();
        wakeUp();
        // 49 hours is due, but after coins the next type is a hint, and 15:00 is out of hours for
        // it.
        reminders.edit().putLong("last_notification_time", now - 49 * H).putString("last_notification_type", "coins").commit();
        wakeUp();
        // With notificationOn false in notification_service, nothing is posted even though a coins
        // reminder is due.
        prefs("notification_service").edit().putBoolean("notificationOn", false).commit();
        reminders.edit().putString("last_notification_type", "hint").commit();
        wakeUp();
        // None of the four wake-ups above posted a notification.
        assertEquals(0, notifications.size());
    }

    @Test
    public void intervalGrowsADayPerIgnoredReminderAndPast100HoursItIsCoins() throws Exception {
        // Starts with no_action_count at 1 and the last answer 300 hours back. A reminder 95 hours
        // old is not yet due, and the wake-up raises the count to 2. At 97 hours one is posted.
        // The due time therefore falls between 95 and 97 hours, which fits 48 hours plus a day for
        // each of the two ignored reminders.
        setHour(20);
        long now = System.currentTimeMillis();
        long answered = now - 300 * H;
        prefs("last_lev_puzzles_en").edit().putLong("last_answered_time", answered).commit();
        SharedPreferences reminders = prefs("notificationPref");
        // last_answered_time matches the game file, and last_time_managed sits one millisecond
        // earlier.
        reminders.edit().putLong("last_answered_time", answered).putLong("last_time_managed", answered - 1)
                .putInt("no_action_count", 1).putLong("last_notification_time", now - 95 * H)
                .putString("last_notification_type", "hint").commit();
        wakeUp();
        assertEquals(0, notifications.size());
        assertEquals(2, reminders.getInt("no_action_count", 0));
        reminders.edit().putLong("last_notification_time", now - 97 * H).commit();
        wakeUp();
        assertEquals(1, notifications.size());
        assertEquals(2, reminders.getInt("no_action_count", 0));

        // Clearing the posted notification means the single entry counted after the next wake-up
        // is a new one.
        app.getSystemService(NotificationManager.class).cancelAll();
        // At 101 hours, past the 100-hour mark, the reminder must be coins even at an hour when
        // hints are allowed.
        reminders.edit().putLong("last_notification_time", now - 101 * H).commit();
        wakeUp();
        assertEquals("coins", reminders.getString("last_notification_type", null));
        assertEquals(1, notifications.size());
    }

    private void wakeUp() {
        // An explicit intent to the receiver, the same component the alarm's PendingIntent names,
        // so the reminder logic runs without waiting for an alarm.
        app.sendBroadcast(new Intent(app, ApplicationWakeUpTaskReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent opened(Notification notification) {
        // A content PendingIntent can carry a stack of intents; the last one is the activity that
        // ends up on top, so that is the one opened.
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    private static void setHour(int hour) {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Reads the current UTC hour and picks an offset in the range -12 to 11 that turns it into
        // the target hour. The +36 keeps the dividend positive. For a UTC hour of 9 and a target
        // of 20: (20-9+36)%24-12 = 23-12 = 11, and UTC+11 reads 20. For a UTC hour of 22 and a
        // target of 15: 29%24-12 = -7, and 22-7 = 15.
        int offset = (hour - Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 36) % 24 - 12;
        // A SimpleTimeZone built from a raw offset has no daylight saving, so the chosen hour
        // holds.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset * H), "test"));
    }

    private SharedPreferences prefs(String name) {
        // Mode 0 is Context.MODE_PRIVATE.
        return app.getSharedPreferences(name, 0);
    }
}
