/*
 * Each test clicks one control of a freshly set-up MainActivity and reads the intent it starts
 * through AppRun, checking the target class, the extras or the action and data. The field
 * initialiser builds the activity for each test instance, so JUnit gives every test its own
 * screen.
 */
package com.torvavo.remotecontrolfordvb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torvavo.remotecontrolfordvb.AppRun;
import com.torvavo.remotecontrolfordvb.R;
import com.torvavo.remotecontrolfordvb.activity.Den.Den;
import com.torvavo.remotecontrolfordvb.activity.Sundirect.Sundirectremote;
import com.torvavo.remotecontrolfordvb.activity.Tatasky.Tatasky;
import com.torvavo.remotecontrolfordvb.activity.hathway.Hathway;
import com.torvavo.remotecontrolfordvb.activity.sitidigital.SItiDigitalremote;
import com.torvavo.remotecontrolfordvb.activity.videocon.Videocon;
import com.torvavo.remotecontrolfordvb.ads.MoreAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);
    private static final String LINK = "https://play.google.com/store/apps/details?id=com.torvavo.remotecontrolfordvb";

    /**
     * Gives null when the click starts no activity.
     */
    private Intent click(int id) {
        AppRun.click(main.findViewById(id));
        return AppRun.nextStarted();
    }

    @Test
    public void eachBrandImageOpensItsBrandScreen() {
        // Each row pairs an image id with the screen class and the brandname extra that its click
        // must send.
        Object[][] brands = {
                {R.id.ivDVB, RemoteSelectionActivity.class, "dvb"},
                {R.id.ivSitiDigital, SItiDigitalremote.class, "sititdigital"},
                {R.id.ivSunDirect, Sundirectremote.class, "sundirect"},
                {R.id.ivHathway, Hathway.class, "hathway"},
                {R.id.ivTataSky, Tatasky.class, "tatasky"},
                {R.id.ivVideocon, Videocon.class, "videocon"},
                {R.id.ivDEN, Den.class, "den"}};
        // The clicks run one after another on the same screen; each started intent is taken off
        // the queue, so each check sees only its own click's intent.
        for (Object[] brand : brands) {
            Intent started = click((Integer) brand[0]);
            assertEquals(((Class<?>) brand[1]).getName(), started.getComponent().getClassName());
            assertEquals(brand[2], started.getStringExtra("brandname"));
        }
    }

    @Test
    public void rateOpensPlayStoreLinkOrSaysItCannot() {
        Intent rate = click(R.id.ivRateApp);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(LINK, rate.getDataString());

        // With checkActivities(true), starting an intent that no activity resolves fails, so the
        // screen is then expected to start nothing and show the toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(click(R.id.ivRateApp));
        assertEquals("couldn't launch the market", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheLinkInAChooser() {
        Intent chooser = click(R.id.ivShareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text only has to contain the link, so any wording around it passes.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(LINK));
    }

    @Test
    public void privacyPolicyAndBackOpenTheirScreens() {
        assertEquals(PrivacyPolicyActivity.class.getName(), click(R.id.ivPrivacyPolicy).getComponent().getClassName());

        // Back on the main screen is expected to open MoreAppActivity.
        main.onBackPressed();
        assertEquals(MoreAppActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }
}
