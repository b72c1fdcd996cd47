/*
 * Decides on each alarm whether to post a re-engagement notification and which kind, alternating
 * between a hint for the next unfinished puzzle and a free-coins offer. It compares the puzzle
 * store's last answer time with the copy kept in the notificationPref preferences, counts how long
 * the player has gone without answering, and lengthens the wait before the next notification by 24
 * hours per counted step. The notification methods record the type, time and answer time they
 * acted on, and the next alarm reads those values.
 */
package com.lannolix.wtw.base.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.veldazo.mobile.tools.notification.AppNotification;
import com.veldazo.mobile.tools.notificationsettings.NotificationSettings;
import com.veldazo.mobile.tools.notificationsettings.NotificationSettingsProvider;
import com.veldazo.mobile.tools.utils.TimeUtils;
import com.lannolix.wtw.base.progress.ProgressStore;
import com.lannolix.wtw.base.progress.ProgressStoreFactory;
import com.lannolix.wtw.base.puzzle.AlphabetProvider;
import com.lannolix.wtw.base.puzzle.LetterStore;
import com.lannolix.wtw.base.puzzle.Puzzle;
import com.lannolix.wtw.base.puzzle.PuzzleRepository;

import java.util.Calendar;

public class ApplicationWakeUpTaskReceiver extends BroadcastReceiver {

    private LetterStore letterStore;
    private NotificationSettings notificationSettings;

    @Override
    public void onReceive(Context context, Intent intent) {
        ProgressStore progStore = ProgressStoreFactory.getStore("puzzles", AlphabetProvider.getLanguage(context), context);
        SharedPreferences preferences = context.getSharedPreferences("notificationPref", Context.MODE_PRIVATE);
        notificationSettings = NotificationSettingsProvider.getInstance(context);
        long lastAnsweredTime = progStore.getLastAnsweredTime();
        // Both stored values default to -2, which no answer time from the store can equal, so the
        // first run takes the reset branch.
        long lastAnsweredTimeProgress = preferences.getLong("last_answered_time", -2);
        long lastTimeManaged = preferences.getLong("last_time_managed", -2);
        if (notificationSettings.isNotificationOn()) {
            int noActionDaysCount = 0;
            if (lastAnsweredTime == lastAnsweredTimeProgress) {
                noActionDaysCount = preferences.getInt("no_action_count", 0);
                // The count grows at most once for each recorded answer time, because
                // last_time_managed is then set to that time and blocks later increments.
                if (lastTimeManaged != lastAnsweredTime) {
                    noActionDaysCount++;
                    preferences.edit().putInt("no_action_count", noActionDaysCount).commit();
                    preferences.edit().putLong("last_time_managed", lastAnsweredTime).commit();
                }
            } else {
                // After a new answer the stored count is reset, and the local count stays 0, so
                // this run waits only the base 48 hours.
                preferences.edit().putInt("no_action_count", 0).commit();
            }
            // On the very first run this seeds a notification time 24 hours in the past and
            // returns 0, so nothing is shown until roughly a day later.
            int hoursSinceLastNotification = hoursSinceLastNotification(preferences);
            // 48h first time
            // 72h second time
            if (hoursSinceLastNotification >= 48 + noActionDaysCount * 24) {
                String lastNotificationType = preferences.getString("last_notification_type", "coins");
                // After more than 100 hours the type is forced to "hint", which makes the branch
                // below show the coins offer.
                if (hoursSinceLastNotification > 100) {
                    lastNotificationType = "hint";
                }
                if (lastNotificationType.equals("coins")) {
                    // The stored type names the last notification shown, so "coins" leads to a
                    // hint and the default of "coins" makes the first notification a hint. A hint
                    // call that shows and records nothing leaves the type as "coins" for the next
                    // alarm.
                    showHintNotification(preferences, context);
                } else if (lastNotificationType.equals("hint")) {
                    showCoinsNotification(preferences, context);
                }
            }
        }
    }

    /**
     * Posts the free-coins notification, which opens the app's StartActivity, and records it. If
     * that class can't be found, the method logs the error and returns before anything is
     * recorded.
     */
    private void showCoinsNotification(SharedPreferences preferences, Context context) {
        ProgressStore progStore = ProgressStoreFactory.getStore("puzzles", AlphabetProvider.getLanguage(context), context);
        String applicationName = context.getString(context.getApplicationInfo().labelRes);
        String message = applicationName + " - Collect 75 coins right now!";
        String packageName = context.getPackageName();
        String activityPath = packageName + ".activity" + "." + "StartActivity";
        Class activityClazz = null;
        try {
            activityClazz = Class.forName(activityPath);
        } catch (ClassNotFoundException e) {
            Log.e("Error", e.getMessage(), e);
            return;
        }
        new AppNotification.Builder(context)
                .setTitle(applicationName)
                .setText("Tap Here to get 75 FREE coins")
                .setSubText(message)
                .setLabel("notification_coins")
                .setActivityClass(activityClazz)
                .build()
                .show();
        SharedPreferences.Editor prefEditor = preferences.edit();
        prefEditor.putString("last_notification_type", "coins");
        prefEditor.putLong("last_notification_time", System.currentTimeMillis());
        // All three values go into one editor and are saved asynchronously by apply.
        prefEditor.putLong("last_answered_time", progStore.getLastAnsweredTime()).apply();
    }

    /**
     * Posts a hint only when an answer exists, more than 24 whole hours have passed since it, and
     * it is evening. A was_shown counter per level limits each level to one hint.
     */
    private void showHintNotification(SharedPreferences preferences, final Context context) {
        letterStore = new LetterStore(context, null);
        final String language = AlphabetProvider.getLanguage(context);
        ProgressStore progStore = ProgressStoreFactory.getStore("puzzles", language, context);
        long lastAnsweredTime = progStore.getLastAnsweredTime();
        if (lastAnsweredTime != -1) {
            // Whole hours truncate down: 90,000,000 ms since the answer gives 25 hours.
            int hours = (int) ((System.currentTimeMillis() - lastAnsweredTime) / 1000 / 60 / 60);
            if (hours > 24 && TimeUtils.isEveningTime()) {
                PuzzleRepository repo = new PuzzleRepository(context, language, "puzzles");
                int lastAnsweredIndex = progStore.getLastFinishedLevel();
                // The hint is for the level after the last finished one; with last finished 0,
                // level 1 gets the hint.
                int levelIndex = lastAnsweredIndex + 1;
                boolean wasHintGiven = preferences.getInt("was_shown" + "_" + levelIndex, 0) > 0;
                if (!wasHintGiven) {
                    // Only an existing puzzle, 1-based up to the size, gets a hint. Otherwise only
                    // the type and times below are recorded.
                    if (levelIndex <= repo.getPuzzles().size()) {
                        Puzzle nextLevel = repo.getPuzzle(levelIndex);
                        String firstLetter = nextLevel.getPhrase().substring(0, 1).toUpperCase();
                        String title = "Here's a hint: the word starts with \"" + firstLetter + "\"";
                        String text = "Don't give up! Here's a hint: the word starts with \"" + firstLetter + "\"";
                        // Records the revealed first letter for that puzzle, so the game has it
                        // too.
                        letterStore.saveAnswerLetters(firstLetter, nextLevel.getCategory(), nextLevel.getKey(), AlphabetProvider.getLanguage(context));
                        String packageName = context.getPackageName();
                        String activityPath = packageName + ".activity" + "." + "GameActivity";
                        Class activityClazz = null;
                        try {
                            activityClazz = Class.forName(activityPath);
                        } catch (ClassNotFoundException e) {
                            // Unlike the coins notification, a missing activity class does not
                            // stop the hint from being posted.
                            Log.e("Error", e.getMessage(), e);
                        }
                        // Bumps the counter before showing, so this level gets no second hint.
                        preferences.edit().putInt("was_shown" + "_" + levelIndex, preferences.getInt("was_shown" + "_" + levelIndex, 0) + 1).commit();
                        new AppNotification.Builder(context)
                                .setTitle("Don't give up!")
                                .setText(title)
                                .setSubText(text)
                                .setLabel("notification_hint")
                                .setActivityClass(activityClazz)
                                .build()
                                .show();
                    }
                    // Recorded even when the level doesn't exist, so the next alarm turns to the
                    // coins offer.
                    preferences.edit().putString("last_notification_type", "hint").commit();
                    preferences.edit().putLong("last_notification_time", System.currentTimeMillis()).commit();
                    preferences.edit().putLong("last_answered_time", lastAnsweredTime).commit();
                }
            }
        }
    }

    /**
     * Returns whole hours since the last notification; a missing time is seeded 24 hours back and
     * this call returns 0.
     */
    private int hoursSinceLastNotification(SharedPreferences preferences) {
        long lastNotificationTime = preferences.getLong("last_notification_time", -1);
        if (lastNotificationTime != -1) {
            return (int) ((System.currentTimeMillis() - lastNotificationTime) / 1000 / 60 / 60);
        } else {
            Calendar notificationTime = Calendar.getInstance();

            notificationTime.add(Calendar.HOUR, -24);
            preferences.edit().putLong("last_notification_time", notificationTime.getTimeInMillis()).commit();
        }
        return 0;
    }
}
