/*
 * Checks RemoteSizeHelper and Help. A brand's asset folders are listed as remote1 to remote9 in
 * order, and an unknown brand gives an empty array. Sizes and margins given in design units scale
 * to the screen held in Help.width and Help.height.
 */
package com.torvavo.remotecontrolfordvb.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.torvavo.remotecontrolfordvb.Help;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteSizeHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listsBrandFoldersOnceInButtonOrder() {
        String[] expected = new String[9];
        for (int i = 0; i < 9; i++) {
            expected[i] = "remote" + (i + 1);
        }
        assertArrayEquals(expected, RemoteSizeHelper.listAssetFolders("tatasky", context));
        assertEquals(0, RemoteSizeHelper.listAssetFolders("nosuchbrand", context).length);
    }

    @Test
    public void sizesFromTheDesignSpace() {
        // With a 540x960 screen every design value here is halved: 430x1300 becomes 215x650, and
        // margins 10, 200, 20, 40 become 5, 100, 10, 20.
        Help.width = 540;
        Help.height = 960;
        View view = new View(context);
        // FrameLayout params are set up front so the later cast for reading the margins holds.
        view.setLayoutParams(new FrameLayout.LayoutParams(0, 0));

        RemoteSizeHelper.setSize(view, 430, 1300);
        assertEquals(215, view.getLayoutParams().width);
        assertEquals(650, view.getLayoutParams().height);

        Help.setMargin(view, 10, 200, 20, 40, true);
        FrameLayout.LayoutParams margins = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(5, margins.leftMargin);
        assertEquals(100, margins.topMargin);
        assertEquals(10, margins.rightMargin);
        assertEquals(20, margins.bottomMargin);
    }
}
