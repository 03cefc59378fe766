package com.torvavo.remotecontrolfordvb.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.widget.ProgressBar;

import com.torvavo.remotecontrolfordvb.AppRun;
import com.torvavo.remotecontrolfordvb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
