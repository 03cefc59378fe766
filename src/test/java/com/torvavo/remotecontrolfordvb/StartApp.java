package com.torvavo.remotecontrolfordvb;

import com.torvavo.remotecontrolfordvb.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): launches the app as the launcher does and prints each screen
 * it reaches, up to the main screen. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws InterruptedException {
        AppRun app = new AppRun();
        app.start(AppRun.launchIntent());
        app.follow(MainActivity.class, 30_000);
    }
}
