package com.torvavo.remotecontrolfordvb.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

import com.torvavo.remotecontrolfordvb.AppRun;
import com.torvavo.remotecontrolfordvb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Job 1: the launcher fills its bar, both fetches fail, the cached ids stay, the splash ad
     * fails to load, and the main screen opens. */
    @Test
    public void launcherReachesMainWithCachedIds() throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("bdcPref", Context.MODE_PRIVATE)
                .edit().putString("splash", "cached-splash-id").commit();
        Utils25.flag = 7;

        AppRun app = new AppRun();
        Activity splash = app.start(AppRun.launchIntent());
        assertEquals(SplashActivity.class, splash.getClass());
        app.follow(MainActivity.class, 30_000);
        assertEquals(0, furtherStartsOfMain());

        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress());
        assertEquals(0, Utils25.flag);
        assertEquals("cached-splash-id", SplashActivity.splash);
    }

    /** With consent already recorded, the consent step goes straight on to the splash ad. */
    @Test
    public void recordedConsentStillReachesMain() throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("consentpreff", Context.MODE_PRIVATE)
                .edit().putBoolean("isDone", true).commit();

        AppRun app = new AppRun();
        app.start(AppRun.launchIntent());
        app.follow(MainActivity.class, 30_000);
    }

    /** The app-open path (isshowingintertialSplash "0") reaches the main screen once, and no
     * thread of the app ends with an uncaught exception on the way. */
    @Test
    public void appOpenPathReachesMainOnceWithoutCrash() throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("bdcPref", Context.MODE_PRIVATE)
                .edit().putString("isshowingintertialSplash", "0").commit();
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            synchronized (uncaught) {
                uncaught.add(e);
            }
        });
        try {
            AppRun app = new AppRun();
            app.start(AppRun.launchIntent());
            app.follow(MainActivity.class, 30_000);
            assertEquals(0, furtherStartsOfMain());
            synchronized (uncaught) {
                assertEquals(new ArrayList<Throwable>(), uncaught);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** Lets the app run 5 more seconds and counts the MainActivity starts in that time. */
    private static int furtherStartsOfMain() throws InterruptedException {
        int[] count = {0};
        long end = System.currentTimeMillis() + 5_000;
        AppRun.runUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                count[0]++;
            }
            return System.currentTimeMillis() > end;
        }, 10_000, "5 seconds passed");
        return count[0];
    }
}
