/*
 * Sets up each info screen with Robolectric and compares its text view with the string resource it
 * should show; the not-working screen builds its banner during the same setup.
 */
package com.torvavo.remotecontrolfordvb.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.torvavo.remotecontrolfordvb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The privacy policy and not-working screens show their text. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * The cast makes an id that is not a TextView fail with ClassCastException rather than an
     * assertion.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void screensShowTheirText() {
        Activity privacy = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        assertEquals(privacy.getString(R.string.privacy_policy), text(privacy, R.id.txtPrivacyPolicy));

        Activity notWorking = Robolectric.setupActivity(NotWorkingActivity.class);
        assertEquals(notWorking.getString(R.string.not_working), text(notWorking, R.id.txtNotWorking));
    }
}
