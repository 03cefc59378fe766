/*
 * Parses a remote's config.xml through RemoteConfiguration. The shipped dvb/remote1 file must give
 * its background image, its buttons in the listed order and IR hex codes per key. An unterminated
 * file with a non-numeric coordinate must fail with IOException.
 */
package com.torvavo.remotecontrolfordvb.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigurationTest {

    @Test
    public void readsButtonsAndCodesOfShippedRemote() throws IOException {
        RemoteConfiguration config;
        // try-with-resources closes the asset stream as soon as the constructor returns, so the
        // parse has to read everything it needs there.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("dvb/remote1/config.xml")) {
            config = new RemoteConfiguration(in);
        }
        List<String> names = new ArrayList<>();
        for (RemoteInteractiveView.Button button : config.getButtons()) {
            names.add(button.getName());
        }

        assertEquals("remote.png", config.getBackgroundImageName());
        assertEquals(Arrays.asList("POWER", "MUTE", "VOL_UP", "VOL_DOWN", "OK", "CH_UP", "CH_DOWN", "MENU"), names);
        assertTrue(config.keys.hexForKey("POWER").startsWith("0000 006D 0000 0022 "));
        // An empty string and null mean different things: MENU is a known key with no code, while
        // RECORD is not in the file at all.
        assertEquals("", config.keys.hexForKey("MENU"));
        assertNull(config.keys.hexForKey("RECORD"));
    }

    @Test
    public void malformedFileIsAnIOException() {
        // This XML is both unterminated and has x="forty", so either fault can raise the
        // exception.
        byte[] xml = "<remote width=\"430\" height=\"1300\"><button name=\"POWER\" x=\"forty\"/>"
                .getBytes(StandardCharsets.UTF_8);
        assertThrows(IOException.class, () -> new RemoteConfiguration(new ByteArrayInputStream(xml)));
    }
}
