/*
 * The constructor parses a remote's XML with a pull parser and fills a button list and a
 * name-to-code map, which callers then read through getButtons, keys and getBackgroundImageName.
 * Each button rectangle is divided by the remote's width and height, so it becomes a share of the
 * remote that RemoteInteractiveView scales to its own size.
 */
package com.torvavo.remotecontrolfordvb.remote;

import android.graphics.RectF;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One remote's config.xml: a root {@code <remote background="remote.png" width=".." height="..">}
 * and one {@code <button name=".." x=".." y=".." width=".." height=".." code=".."/>} per button,
 * placed in the remote's own units and coded in Pronto hex.
 */
public class RemoteConfiguration {
    public final Keys keys = new Keys();
    private final List<RemoteInteractiveView.Button> buttons = new ArrayList<>();
    private String backgroundImageName;

    public RemoteConfiguration(InputStream inputStream) throws IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, null);
            // These defaults of 1 leave button places unscaled when no remote tag comes first, so
            // the remote tag must come before the buttons for their shares to use its size.
            float width = 1, height = 1;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals("remote")) {
                    backgroundImageName = parser.getAttributeValue(null, "background");
                    width = number(parser, "width");
                    height = number(parser, "height");
                } else if (parser.getName().equals("button")) {
                    String name = parser.getAttributeValue(null, "name");
                    float x = number(parser, "x"), y = number(parser, "y");
                    // Example: a remote 430 wide and a button with x 95 and width 50 give left
                    // 95/430 ≈ 0.221 and right 145/430 ≈ 0.337.
                    buttons.add(new RemoteInteractiveView.Button(name, new RectF(x / width, y / height,
                            (x + number(parser, "width")) / width, (y + number(parser, "height")) / height)));
                    // A repeated name adds a second button but replaces the earlier code in the
                    // map, so both rectangles get the later code; a missing code attribute stores
                    // null.
                    keys.codes.put(name, parser.getAttributeValue(null, "code"));
                }
            }
        } catch (XmlPullParserException | NumberFormatException | NullPointerException e) {
            // A missing number attribute makes parseFloat throw NullPointerException and a
            // malformed one throws NumberFormatException; both end up here with parser errors as a
            // single IOException.
            throw new IOException("Bad remote configuration", e);
        }
    }

    private static float number(XmlPullParser parser, String attribute) {
        return Float.parseFloat(parser.getAttributeValue(null, attribute));
    }

    public String getBackgroundImageName() {
        return backgroundImageName;
    }

    public List<RemoteInteractiveView.Button> getButtons() {
        return buttons;
    }

    /** The buttons' codes by name. */
    public static class Keys {
        private final Map<String, String> codes = new HashMap<>();

        /** The button's Pronto hex code, or null for a name this remote lacks. */
        public String hexForKey(String name) {
            return codes.get(name);
        }
    }
}
