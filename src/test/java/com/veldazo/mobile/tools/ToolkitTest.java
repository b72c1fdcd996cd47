/*
 * Exercises the shared toolkit under Robolectric. It covers the coin counter across a restart, the
 * daily price refresh through a stubbed Play billing service, the condition timer, the wake-up
 * receiver's notification, MagicTextView fitting, and the shared screenshot. Each test starts from
 * TestApp.resetStatics and the Robolectric application. Time-based behaviour is driven by
 * TestApp.idleFor with millisecond amounts, so timers and the daily check run on an advanced
 * clock. The Config line has Robolectric instrument the capping package's classes.
 */
package com.veldazo.mobile.tools;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;

import com.inapp.billing.service.BillingService;
import com.lannolix.wtw.base.acitivity.CongratulationsActivity;
import com.lannolix.wtw.base.notifications.ApplicationWakeUpTaskReceiver;
import com.veldazo.mobile.tools.condition.MaxCurrencyCondition;
import com.veldazo.mobile.tools.condition.Timer;
import com.veldazo.mobile.tools.condition.ConditionTimer;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.veldazo.mobile.tools.font.MagicTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import four.products.one.brand.R;
import four.products.one.brand.TestApp;
import four.products.one.brand.activity.GameActivity;
import four.products.one.brand.activity.StartActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.veldazo.mobile.tools.capping")
public class ToolkitTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestApp.resetStatics();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void coinWalletKeepsItsCountAcrossARestart() throws Exception {
        // The first launch grants 200 coins, so the test waits for that count before simulating a
        // restart.
        TestApp.launch();
        TestApp.await(() -> CounterRegistry.getCounter(app, CounterType.COINS).getCount() == 200);

        // Clearing statics and launching again stands in for a process restart; app_start reaching
        // 3 shows that the second launch has recorded itself.
        TestApp.resetStatics();
        TestApp.launch();
        TestApp.await(() -> app.getSharedPreferences("gamePref", 0).getInt("app_start", 0) == 3);
        // The real sleep and an always-true await give late background work time to run. A second
        // grant, or a reset to zero, would then show up as a count other than 200.
        Thread.sleep(300);
        TestApp.await(() -> true);
        assertEquals(200, CounterRegistry.getCounter(app, CounterType.COINS).getCount());
    }

    @Test
    public void dailyPriceRefreshRunsOncePerDayAndStaysDueAfterAFailedSetup() throws Exception {
        // Without a stub, the first setup binds to billing, fails, and unbinds once.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class,
                new Intent(app, GameActivity.class).putExtra("repo_name", "puzzles")).setup();
        awaitUnbound(1);

        final AtomicInteger refreshes = new AtomicInteger();
        // From here on, a bind with the Play billing intent reaches a stub whose getSkuDetails
        // counts each price query before delegating.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "Billing"),
                new BillingService.BillingServiceStub() {
                    @Override
                    public Bundle getSkuDetails(int v, String p, String t, Bundle skus) throws android.os.RemoteException {
                        refreshes.incrementAndGet();
                        return super.getSkuDetails(v, p, t, skus);
                    }
                });
        // The failed setup did not count as today's refresh, so the next resume queries prices
        // once and unbinds a second time.
        game.pause().resume();
        awaitUnbound(2);
        assertEquals(1, refreshes.get());

        // A second resume on the same day binds nothing: no live connections, and the unbound
        // count stays at 2.
        game.pause().resume();
        TestApp.idleFor(1000);
        assertEquals(0, shadowOf(app).getBoundServiceConnections().size());
        assertEquals(2, shadowOf(app).getUnboundServiceConnections().size());

        // After a day on the clock the refresh is due again, giving a third unbind and a second
        // query.
        TestApp.idleFor(24 * 3600 * 1000L);
        game.pause().resume();
        awaitUnbound(3);
        assertEquals(2, refreshes.get());
    }

    private void awaitUnbound(int count) throws Exception {
        TestApp.await(() -> shadowOf(app).getUnboundServiceConnections().size() == count);
    }

    @Test
    public void timerNotifiesOnlyWhileAllConditionsHold() {
        Counter coins = CounterRegistry.getCounter(app, CounterType.COINS);
        final AtomicInteger notified = new AtomicInteger();
        // interval(60) lines up with the 60_000 ms steps below, so it is in seconds. Both
        // conditions must hold for a tick to notify: the coin limit of 100 and a lambda that
        // always returns true.
        Timer timer = new ConditionTimer.Builder().interval(60)
                .listeners((observable, data) -> notified.incrementAndGet())
                .conditions(new MaxCurrencyCondition(coins, 100), () -> true)
                .build();
        timer.start();
        // Nothing fires a second before the first full interval; the tick at 60 s fires once.
        TestApp.idleFor(59_000);
        assertEquals(0, notified.get());
        TestApp.idleFor(1_000);
        assertEquals(1, notified.get());

        // 100 coins still passes the limit, 101 blocks the next tick, and going back to 0 lets
        // ticks notify again.
        coins.addCount(100);
        TestApp.idleFor(60_000);
        assertEquals(2, notified.get());
        coins.addCount(1);
        TestApp.idleFor(60_000);
        assertEquals(2, notified.get());
        coins.subtractCount(101);
        TestApp.idleFor(60_000);
        assertEquals(3, notified.get());

        // Once stopped, two more intervals pass with no notification.
        timer.stop();
        TestApp.idleFor(120_000);
        assertEquals(3, notified.get());
    }

    @Test
    public void wakeUpNotificationIsPostedAndOpensTheMenuWithItsExtras() throws Exception {
        // The last reminder was a hint 49 hours ago, so a coins reminder is due.
        app.getSharedPreferences("notificationPref", 0).edit()
                .putString("last_notification_type", "hint")
                .putLong("last_notification_time", System.currentTimeMillis() - 49 * 3600 * 1000L).commit();
        // Calls onReceive on a fresh receiver directly; the intent's content is not used for this
        // path.
        new ApplicationWakeUpTaskReceiver().onReceive(app, new Intent());

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Tap Here to get 75 FREE coins", shadowOf(posted.get(0)).getContentText().toString());
        // Sending the content intent starts the menu with the notification flag and the
        // notification_coins label as extras.
        posted.get(0).contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("ga_start_from_notification", false));
        assertEquals("notification_coins", opened.getStringExtra("ga_start_from_notification_label"));
    }

    @Test
    public void magicTextShrinksLongTextToFitAndGrowsBackForShortText() {
        MagicTextView view = new MagicTextView(app);
        // Base size of 30 px. After autoFitText the long text must be smaller, and short text set
        // afterwards must return to exactly 30.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
        view.setText("a long text that does not fit");
        view.autoFitText(50, 20);
        assertTrue(view.getTextSize() < 30);
        view.setText("W");
        assertEquals(30, view.getTextSize(), 0);
    }

    @Test
    public void sharedScreenshotOfAShownActivityIsNotEmpty() throws Exception {
        Activity screen = TestApp.start(CongratulationsActivity.class, new Intent(app, CongratulationsActivity.class));
        // Lets pending work settle before the share button is clicked.
        TestApp.await(() -> true);
        screen.findViewById(R.id.share_button).performClick();

        // Share goes through a chooser that wraps the send intent. The stream Uri's path is read
        // from disk as a JPEG.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        byte[] jpeg = Files.readAllBytes(Paths.get(picture.getPath()));
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The capture must match the decor view's size and be over 100 px each way, which rules
        // out an empty bitmap.
        assertEquals(screen.getWindow().getDecorView().getWidth(), bitmap.getWidth());
        assertEquals(screen.getWindow().getDecorView().getHeight(), bitmap.getHeight());
        assertTrue(bitmap.getWidth() > 100 && bitmap.getHeight() > 100);
    }
}
