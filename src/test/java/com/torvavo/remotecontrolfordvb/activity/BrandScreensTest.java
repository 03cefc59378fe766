/*
 * Builds each brand screen in turn with its brandname extra and drives it by clicks, checking the
 * intents it starts without running the screens they name. Each table row gives the screen class,
 * the brand name it is opened with and the preview class its first remote button must open; the
 * ninth button must open Dvb_nine for every brand. AppRun.nextStarted takes each started intent
 * off the queue, so the checks in one iteration see no intent from another.
 */
package com.torvavo.remotecontrolfordvb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.torvavo.remotecontrolfordvb.AppRun;
import com.torvavo.remotecontrolfordvb.R;
import com.torvavo.remotecontrolfordvb.activity.Den.Den;
import com.torvavo.remotecontrolfordvb.activity.Den.Denone;
import com.torvavo.remotecontrolfordvb.activity.Sundirect.Sundirectremote;
import com.torvavo.remotecontrolfordvb.activity.Tatasky.Tatasky;
import com.torvavo.remotecontrolfordvb.activity.hathway.Hathway;
import com.torvavo.remotecontrolfordvb.activity.hathway.Hathwayone;
import com.torvavo.remotecontrolfordvb.activity.sitidigital.SItiDigitalremote;
import com.torvavo.remotecontrolfordvb.activity.sitidigital.Sitione;
import com.torvavo.remotecontrolfordvb.activity.videocon.Videocon;
import com.torvavo.remotecontrolfordvb.activity.videocon.Videoone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each brand screen opens its remotes by button and holds them in its pager. */
@RunWith(RobolectricTestRunner.class)
public class BrandScreensTest {

    private static void opens(Activity screen, int button, Class<?> preview, String brand, String remote) {
        // AppRun.click first moves the clock past Utils25.Const, so clicks that follow each other
        // are not taken as a double tap.
        AppRun.click(screen.findViewById(button));
        Intent started = AppRun.nextStarted();
        assertEquals(preview.getName(), started.getComponent().getClassName());
        assertEquals(brand, started.getStringExtra("brandname"));
        assertEquals(remote, started.getStringExtra("remote"));
    }

    @Test
    public void everyBrandScreen() {
        // The Sundirect and Tatasky rows expect Dvb_one as their first preview, as the
        // RemoteSelectionActivity row does.
        Object[][] screens = {
                {RemoteSelectionActivity.class, "dvb", Dvb_one.class},
                {Den.class, "den", Denone.class},
                {Hathway.class, "hathway", Hathwayone.class},
                {SItiDigitalremote.class, "sititdigital", Sitione.class},
                {Sundirectremote.class, "sundirect", Dvb_one.class},
                {Tatasky.class, "tatasky", Dvb_one.class},
                {Videocon.class, "videocon", Videoone.class}};
        for (Object[] s : screens) {
            String brand = (String) s[1];
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), (Class<?>) s[0]).putExtra("brandname", brand);
            Activity screen = Robolectric.buildActivity(((Class<?>) s[0]).asSubclass(Activity.class), intent).setup().get();

            opens(screen, R.id.remoteone, (Class<?>) s[2], brand, "remote1");
            opens(screen, R.id.remotenine, Dvb_nine.class, brand, "remote9");

            ViewPager pager = screen.findViewById(R.id.viewPager);
            // The brand is the assertion message, so a failure names the screen; every screen must
            // page nine remotes.
            assertEquals(brand, 9, pager.getAdapter().getCount());
            // Only screens whose layout has the arrows are paged; the two clicks back from page 1
            // check that the pager stops at 0.
            if (screen.findViewById(R.id.ivNext) != null) {
                screen.findViewById(R.id.ivNext).performClick();
                assertEquals(1, pager.getCurrentItem());
                screen.findViewById(R.id.ivPrevious).performClick();
                screen.findViewById(R.id.ivPrevious).performClick();
                assertEquals(0, pager.getCurrentItem());
            }

            AppRun.click(screen.findViewById(R.id.btnBack));
            // Back must start no screen and only finish this one.
            assertNull(AppRun.nextStarted());
            assertTrue(brand, screen.isFinishing());
        }
    }
}
