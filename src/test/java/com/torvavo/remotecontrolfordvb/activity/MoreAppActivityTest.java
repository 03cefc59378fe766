/*
 * Checks the buttons of MoreAppActivity under Robolectric. Yes must finish the screen without
 * starting another one, while No and the back key must each start MainActivity and finish. Each
 * case builds a fresh activity with setupActivity and reads the recorded start through
 * AppRun.nextStarted.
 */
package com.torvavo.remotecontrolfordvb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvavo.remotecontrolfordvb.AppRun;
import com.torvavo.remotecontrolfordvb.R;
import com.torvavo.remotecontrolfordvb.ads.MoreAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exit screen. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {

    @Test
    public void yesClosesTheApp() {
        MoreAppActivity exit = Robolectric.setupActivity(MoreAppActivity.class);
        exit.findViewById(R.id.btnYes).performClick();

        // A null here means Yes queued no further activity, so leaving this screen ends the app.
        assertNull(AppRun.nextStarted());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void noAndBackReturnToMain() {
        MoreAppActivity exit = Robolectric.setupActivity(MoreAppActivity.class);
        exit.findViewById(R.id.btnNo).performClick();
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        // A second fresh activity is built because the first one is already finishing after No.
        exit = Robolectric.setupActivity(MoreAppActivity.class);
        exit.onBackPressed();
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }
}
