/*
 * Checks StartActivity: tapping the start text opens MainActivity once, and it still does so with
 * an interstitial id set. The offline image must be visible without a network and hidden with the
 * default one. The tests change shared state, namely the ConnectivityManager shadow and
 * ADHelper.AMInterstitial. The interstitial test resets the id in a finally block, so a failing
 * assertion still leaves it null for the tests that follow.
 */
package com.torvavo.remotecontrolfordvb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.torvavo.remotecontrolfordvb.ADHelper;
import com.torvavo.remotecontrolfordvb.AppRun;
import com.torvavo.remotecontrolfordvb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start screen. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void startTextOpensMainOnceAndHidesOfflineImage() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        View txtStart = start.findViewById(R.id.txtStart);

        AppRun.click(txtStart);
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        // A second tap must start nothing more, so repeated taps cannot open MainActivity twice.
        txtStart.performClick();
        assertNull(AppRun.nextStarted());
        assertEquals(View.GONE, start.findViewById(R.id.mainImage).getVisibility());
    }

    /** An interstitial id of another ad network has no ad to show here: start still opens main. */
    @Test
    public void startTextOpensMainWithAnInterstitialIdSet() {
        ADHelper.AMInterstitial = "am-interstitial-id";
        try {
            StartActivity start = Robolectric.setupActivity(StartActivity.class);
            AppRun.click(start.findViewById(R.id.txtStart));
            assertEquals(MainActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        } finally {
            ADHelper.AMInterstitial = null;
        }
    }

    @Test
    public void offlineImageShowsWithoutNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network before setupActivity makes the screen start offline, and the
        // image must then be visible.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        assertEquals(View.VISIBLE, start.findViewById(R.id.mainImage).getVisibility());
    }
}
