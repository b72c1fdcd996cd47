/*
 * Resets the program's static state, lets posted and background work finish, and creates
 * activities as the system would. resetStatics goes before a test's first launch; launch and next
 * both go through start, which drives an activity through its full Robolectric setup.
 */
package four.products.one.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for tests that run the program: a fresh process state, waiting for its worker threads
 * and following the activities it starts.
 */
public class TestApp {

    /**
     * Class folders under target/classes whose statics are reset, written as paths and turned into
     * package names by replacing slashes.
     */
    private static final String[] PACKAGES = {"four/products", "com/lannolix", "com/garbevik",
            "com/veldazo", "com/tapjoy", "com/facebook"};

    /**
     * The program keeps singletons and caches in static fields; a new test starts them afresh, as a
     * new process would.
     */
    public static void resetStatics() throws Exception {
        for (String pkg : PACKAGES) {
            reset(new File("target/classes/" + pkg), pkg.replace('/', '.'));
        }
    }

    private static void reset(File dir, String pkg) throws Exception {
        // listFiles returns null when the folder is absent, so a package without classes is
        // skipped.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = pkg + "." + f.getName();
            if (f.isDirectory()) {
                reset(f, name);
            } else if (f.getName().endsWith(".class") && !f.getName().startsWith("R$") && !f.getName().equals("R.class")) {
                // R classes, which hold resource ids, are skipped; the name drops its
                // six-character .class suffix, so four.products.one.brand.TestApp.class becomes
                // four.products.one.brand.TestApp, and nested classes load by their Outer$Inner
                // name.
                for (Field field : Class.forName(name.substring(0, name.length() - 6)).getDeclaredFields()) {
                    int mod = field.getModifiers();
                    // Only static fields holding objects are touched; primitives, Strings, enum
                    // constants and synthetic fields keep their values.
                    if (!Modifier.isStatic(mod) || field.getType().isPrimitive() || field.isSynthetic()
                            || field.isEnumConstant() || field.getType() == String.class) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(null);
                    // Maps and collections are emptied even when final; other non-final fields are
                    // set to null unless their type is in a java. package, so final singletons and
                    // java-typed values stay.
                    if (value instanceof Map) {
                        ((Map<?, ?>) value).clear();
                    } else if (value instanceof Collection) {
                        ((Collection<?>) value).clear();
                    } else if (!Modifier.isFinal(mod) && !field.getType().getName().startsWith("java.")) {
                        field.set(null, null);
                    }
                }
            }
        }
    }

    /**
     * Runs the main looper and waits for worker threads until the condition holds (at most 10 s).
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The 10 000 ms deadline is checked only after the condition, so a condition that holds on
        // the last pass still succeeds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            // Short sleep gives worker threads real time to progress between looper runs.
            Thread.sleep(20);
        }
    }

    /**
     * Lets the main looper's clock run on by the given time.
     */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, resume and makes the activity visible before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the launcher activity as the system does.
     */
    public static Activity launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent names the launcher activity declared for the package; its class is
        // loaded by name and started with that intent.
        return start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
    }

    /**
     * Creates the activity that the given one started last, with the intent it was started with.
     */
    public static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started");
        }
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }
}
