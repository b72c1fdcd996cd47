/*
 * Cold-starts the program through its launch intent, checks that the main menu with its play
 * button comes up and saves a 480x800 PNG of it. It then waits for the first-start grant to bring
 * the coins to 200, launches again and checks that the start count in gamePref reaches 3 while the
 * coins stay at 200.
 */
package four.products.one.brand;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import four.products.one.brand.activity.StartActivity;

import static org.junit.Assert.*;

/**
 * Starts the program as the launcher does and writes its first screen to target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void setUp() throws Exception {
        // Clears the program's static singletons and caches so each run starts as a new process
        // would.
        TestApp.resetStatics();
    }

    @Test
    public void coldStartShowsTheMenuAndGrantsTheFirstStartCoinsOnce() throws Exception {
        Activity menu = TestApp.launch();
        assertTrue(menu instanceof StartActivity);
        assertNotNull(menu.findViewById(R.id.play_button));
        writeScreen(menu);

        final Counter coins = CounterRegistry.getCounter(RuntimeEnvironment.getApplication(), CounterType.COINS);
        // Polls, running the main looper, until the coins reach 200, since the grant need not be
        // done when launch returns.
        TestApp.await(() -> coins.getCount() == 200);
        TestApp.launch();
        // Gives background work of the second start time to run, so a repeated grant would show
        // before the final check.
        Thread.sleep(300);
        TestApp.await(() -> RuntimeEnvironment.getApplication().getSharedPreferences("gamePref", 0).getInt("app_start", 0) == 3);
        assertEquals(200, coins.getCount());
    }

    private static void writeScreen(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the decor view at exactly 480x800 so the drawing has a fixed size
        // matching the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
