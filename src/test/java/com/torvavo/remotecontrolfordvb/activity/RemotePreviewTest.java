/*
 * Checks that a remote preview loads its image and that a tap opens MasterRemoteActivity with the
 * matching brand/remote path. The preview is tried both as the Dvb_four screen and as the first
 * page of RemoteSelectionActivity's pager. Both tests share showsRemoteAndOpensIt, which waits for
 * the image, clicks it and follows the next started activity.
 */
package com.torvavo.remotecontrolfordvb.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.torvavo.remotecontrolfordvb.AppRun;
import com.torvavo.remotecontrolfordvb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A remote preview shows remote.png, and a tap opens the remote with path brand/remote. */
@RunWith(RobolectricTestRunner.class)
public class RemotePreviewTest {
    private final AppRun app = new AppRun();

    private void showsRemoteAndOpensIt(View preview, String path) throws InterruptedException {
        ImageView ivRemote = preview.findViewById(R.id.ivRemote);
        // The drawable may not be set at once, so this polls for up to 10 seconds before clicking.
        AppRun.runUntil(() -> ivRemote.getDrawable() != null, 10_000, "remote.png shown");
        AppRun.click(ivRemote);
        MasterRemoteActivity remote = app.follow(MasterRemoteActivity.class, 5_000);
        // The path joins brand and remote with a slash: den with remote4 gives den/remote4, and
        // the dvb pager's first page gives dvb/remote1.
        assertEquals(path, remote.getIntent().getStringExtra("path"));
    }

    @Test
    public void previewScreen() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Dvb_four.class)
                .putExtra("brandname", "den").putExtra("remote", "remote4");
        showsRemoteAndOpensIt(app.start(intent).getWindow().getDecorView(), "den/remote4");
    }

    @Test
    public void fragmentInBrandScreenPager() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteSelectionActivity.class)
                .putExtra("brandname", "dvb");
        androidx.viewpager.widget.ViewPager pager = app.start(intent).findViewById(R.id.viewPager);
        showsRemoteAndOpensIt(((ViewPagerAdapter) pager.getAdapter()).getItem(0).requireView(), "dvb/remote1");
    }
}
