/*
 * Opens MasterRemoteActivity on the dvb/remote1 assets, presses buttons by sending touch events to
 * its RemoteInteractiveView, then reads what reached the shadowed consumer IR service. Expected
 * codes are read from the same config.xml the screen parses, so the tests follow that asset. The
 * shadow also lets a test take the emitter away.
 */
package com.torvavo.remotecontrolfordvb.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.torvavo.remotecontrolfordvb.R;
import com.torvavo.remotecontrolfordvb.remote.RemoteInteractiveView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.ShadowConsumerIrManager;

/** The remote screen sends a pressed button's code through the IR emitter. */
@RunWith(RobolectricTestRunner.class)
public class MasterRemoteActivityTest {
    private MasterRemoteActivity remote;
    private ShadowConsumerIrManager ir;

    @Before
    public void openDvbFirstRemote() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterRemoteActivity.class)
                .putExtra("path", "dvb/remote1");
        remote = Robolectric.buildActivity(MasterRemoteActivity.class, intent).setup().get();
        // Whatever the screen posted to the main looper during setup runs here, before any test
        // presses.
        shadowOf(Looper.getMainLooper()).idle();
        // Shadow.extract gives the ShadowConsumerIrManager behind the system service, whose last
        // carrier and pattern the tests read.
        ir = Shadow.extract(remote.getSystemService(Context.CONSUMER_IR_SERVICE));
    }

    /** Touches the point at the given place of the remote's 430 x 1300 units. */
    private void press(float x, float y) {
        RemoteInteractiveView view = remote.findViewById(R.id.remoteInteractiveView);
        // Example: x 95 of a 430-unit remote in a view 860 px wide gives 190 px.
        float px = x / 430 * view.getWidth(), py = y / 1300 * view.getHeight();
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        // A down and an up at the same point, 50 ms apart, make one press and its release.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
    }

    private static String powerCode() throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("dvb/remote1/config.xml")) {
            // The pattern finds the code attribute of the button named POWER and needs code to
            // come after name within the tag.
            Matcher m = Pattern.compile("name=\"POWER\"[^>]*code=\"([^\"]*)\"")
                    .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(m.find());
            return m.group(1);
        }
    }

    /** hex2ir: carrier 1000000 / (0x6D * 0.241246) = 38028 Hz, so each count is 26 us. */
    @Test
    public void powerSendsItsCodeAt38kHzAndVibrates() throws IOException {
        press(95, 100);

        String[] words = powerCode().split(" ");
        // Skips the first four words and turns each later hex count into microseconds, so a word
        // 0010 becomes 16 × 26 = 416.
        int[] expected = Arrays.stream(words, 4, words.length).mapToInt(w -> Integer.parseInt(w, 16) * 26).toArray();
        assertEquals(38028, ir.getLastCarrierFrequency());
        assertArrayEquals(expected, ir.getLastPattern());
        Vibrator vibrator = (Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void buttonWithEmptyCodeSendsNothing() {
        // The point 215, 640 must fall on a button whose code attribute is empty; nothing is sent
        // and the screen stays open.
        press(215, 640);

        assertNull(ir.getLastPattern());
        assertFalse(remote.isFinishing());
    }

    @Test
    public void withoutEmitterOpensNotWorkingAndCloses() {
        ir.setHasIrEmitter(false);
        press(95, 100);

        assertNull(ir.getLastPattern());
        assertEquals(NotWorkingActivity.class.getName(),
                shadowOf(remote).getNextStartedActivity().getComponent().getClassName());
        assertTrue(remote.isFinishing());
    }
}
