package com.torvavo.remotecontrolfordvb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torvavo.remotecontrolfordvb.activity.Utils25;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric as Android would: starts an intent's activity, lets the main
 * looper and real time run, and follows each activity that the app starts.
 */
public final class AppRun {
    private Activity current;

    /** The package's launch intent, resolved from the manifest as the launcher does. */
    public static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        System.out.println("Screen reached: " + current.getClass().getSimpleName());
        return current;
    }

    /** Lets the app run (main looper and real time) until it starts an activity of the given
     * type, following each activity started on the way. */
    public <T extends Activity> T follow(Class<T> target, long timeoutMillis) throws InterruptedException {
        runUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                start(next);
            }
            return target.isInstance(current);
        }, timeoutMillis, target.getSimpleName() + " started");
        return target.cast(current);
    }

    /** Lets the main looper and real time (for the app's own threads) run until done holds. */
    public static void runUntil(BooleanSupplier done, long timeoutMillis, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached in time: " + what);
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Runs what the main looper holds, then gives the next activity the app started, or null. */
    public static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks once the screens' double-tap window (Utils25.Const) since any earlier click is over. */
    public static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(Utils25.Const));
        view.performClick();
    }
}
