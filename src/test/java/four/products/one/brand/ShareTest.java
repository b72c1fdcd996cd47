/*
 * Exercises the game screen's share paths: a tap on the share view that must write a JPEG of the
 * whole window and open a chooser, a Facebook help button that posts a feed only with an open
 * session, and a Twitter help button that must fall back to the long link when the shortener
 * fails. A shadow of the feed dialog builder records the parameters the program passes, and the
 * shortener client is swapped for a local mock server through reflection. The game starts fresh on
 * the puzzles repository before every test.
 */
package four.products.one.brand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;
import com.lannolix.wtw.base.acitivity.TwitterHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import four.products.one.brand.activity.GameActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

/**
 * Sharing a puzzle from the game: a screenshot, a Facebook post and a tweet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi", shadows = ShareTest.FeedParameters.class)
public class ShareTest {

    /**
     * Expected long link, with the puzzle's encoded key filled in for %s.
     */
    private static final String LINK = "http://example.com/puzzle?word=%s&appId=four.products.one.brand&lang=en";
    private AbstractPuzzleActivity game;

    @Before
    public void setUp() throws Exception {
        TestApp.resetStatics();
        // posted is a static of this test class, so it is cleared by hand to keep one test's feed
        // from showing in the next.
        FeedParameters.posted = null;
        game = TestApp.start(GameActivity.class, new Intent().putExtra("repo_name", "puzzles"));
    }

    @Test
    public void shareButtonWritesAJpegOfTheScreenAndOpensTheChooser() throws Exception {
        View share = game.findViewById(R.id.quick_social_help);
        long now = SystemClock.uptimeMillis();
        // A down and up touch 50 ms apart at (5,5) is dispatched rather than performClick, so the
        // view's touch handling runs; idleFor then advances the looper clock by 500 ms so delayed
        // work runs.
        share.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        share.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        TestApp.idleFor(500);

        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        File picture = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(picture.getPath(), picture.getParentFile().getPath().endsWith("DCIM/Brand Puzzle"));
        byte[] jpeg = Files.readAllBytes(picture.toPath());
        // The first two bytes must be the JPEG start-of-image marker FF D8.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
        View screen = game.getWindow().getDecorView();
        Bitmap image = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The picture must have exactly the decor view's size, that is the whole window.
        assertEquals(screen.getWidth() + "x" + screen.getHeight(), image.getWidth() + "x" + image.getHeight());
    }

    @Test
    public void facebookPostsTheFeedOnlyOnceTheSessionIsOpen() throws Exception {
        // With the active session closed, the click must neither post a feed nor show a WebDialog.
        helpButton(R.id.facebook).performClick();
        assertTrue(Session.getActiveSession().isClosed());
        assertNull(FeedParameters.posted);
        assertFalse(ShadowDialog.getLatestDialog() instanceof WebDialog);

        // Installs a new active session; after the second click the feed dialog is shown with the
        // recorded link and picture.
        Session.setActiveSession(new Session(true));
        helpButton(R.id.facebook).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WebDialog);
        String key = game.getCurrentPuzzle().getKey();
        assertEquals(String.format(LINK, game.getCurrentPuzzle().getEncodedKey().replace("\n", "")),
                FeedParameters.posted.getString("link"));
        // The picture URL is built from the puzzle's plain key, not the encoded one.
        assertEquals("http://example.com/images/en/" + key + ".jpg", FeedParameters.posted.getString("picture"));
    }

    @Test
    public void twitterOpensTheTweetWithTheLongLinkWhenShorteningFails() throws Exception {
        MockWebServer shortener = new MockWebServer();
        shortener.enqueue(new MockResponse().setResponseCode(503));
        // Points the static service field of TwitterHelper at a Retrofit client for the mock
        // server, which answers 503 to the shortening request.
        Field service = TwitterHelper.class.getDeclaredField("service");
        service.setAccessible(true);
        service.set(null, new Retrofit.Builder().baseUrl(shortener.url("/"))
                .addConverterFactory(ScalarsConverterFactory.create()).build().create(TwitterHelper.TinyUrlService.class));
        helpButton(R.id.twitter).performClick();
        // Polls with peek, which leaves the intent queued, until the tweet activity is started;
        // getNextStartedActivity below then takes it.
        TestApp.await(() -> shadowOf(game).peekNextStartedActivity() != null);
        shortener.shutdown();
        Intent tweet = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        Uri uri = tweet.getData();
        assertEquals("https://twitter.com/intent/tweet", uri.getScheme() + "://" + uri.getHost() + uri.getPath());
        assertEquals("Can you solve this one? " + String.format(LINK, game.getCurrentPuzzle().getEncodedKey().replace("\n", ""))
                + " #brandpuzzle http://play.example/four.products.one.brand", uri.getQueryParameter("text"));
    }

    /**
     * Opens the help dialog through the first view whose text contains Help and returns the
     * requested button from that dialog.
     */
    private View helpButton(int id) {
        ArrayList<View> help = new ArrayList<>();
        game.getWindow().getDecorView().findViewsWithText(help, "Help", View.FIND_VIEWS_WITH_TEXT);
        help.get(0).performClick();
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * Keeps the parameters the program hands to the feed dialog.
     */
    @Implements(WebDialog.FeedDialogBuilder.class)
    public static class FeedParameters {
        /**
         * Parameters of the last builder created; null until the program builds one.
         */
        static Bundle posted;
        @RealObject
        WebDialog.FeedDialogBuilder real;

        @Implementation
        protected void __constructor__(Context context, Session session, Bundle parameters) {
            posted = parameters;
            Shadow.invokeConstructor(WebDialog.FeedDialogBuilder.class, real, from(Context.class, context),
                    from(Session.class, session), from(Bundle.class, parameters));
        }
    }
}
