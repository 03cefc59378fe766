package com.torvavo.remotecontrolfordvb.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

import com.torvavo.remotecontrolfordvb.AppRun;
import com.torvavo.remotecontrolfordvb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The launcher fills its bar, both fetches fail, the cached ids stay, the splash ad
     * fails to load, and the main screen opens. */
    @Test
    public void launcherReachesMainWithCachedIds() throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("bdcPref", Context.MODE_PRIVATE)
                .edit().putString("splash", "cached-splash-id").commit();
        Utils25.flag = 7;

        AppRun app = new AppRun();
        Activity splash = app.start(AppRun.launchIntent());
        assertEquals(SplashActivity.class, splash.getClass());
        app.follow(MainActivity.class, 30_000);
        assertEquals(0, furtherStartsOfMain());

        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress());
        assertEquals(0, Utils25.flag);
        assertEquals("cached-splash-id", SplashActivity.splash);
    }

    /** With consent already recorded, the consent step goes straight on to the splash ad. */
    @Test
    public void recordedConsentStillReachesMain() throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("consentpreff", Context.MODE_PRIVATE)
                .edit().putBoolean("isDone", true).commit();

        AppRun app = new AppRun();
        app.start(AppRun.launchIntent());
        app.follow(MainActivity.class, 30_000);
    }

    /** The app-open path (isshowingintertialSplash "0") reaches the main screen once, and no
     * thread of the app ends with an uncaught exception on the way. */
    @Test
    public void appOpenPathReachesMainOnceWithoutCrash() throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("bdcPref", Context.MODE_PRIVATE)
                .edit().putString("isshowingintertialSplash", "0").commit();
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            synchronized (uncaught) {
                uncaught.add(e);
            }
        });
        try {
            AppRun app = new AppRun();
            app.start(AppRun.launchIntent());
            app.follow(MainActivity.class, 30_000);
            assertEquals(0, furtherStartsOfMain());
            synchronized (uncaught) {
                assertEquals(new ArrayList<Throwable>(), uncaught);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** Error statuses from the flag server and then the id server still lead on to the main
     * screen, once, with the flag forced to 0. */
    @Test
    public void errorStatusesStillReachMainOnce() throws Exception {
        Utils25.flag = 7;
        withServers(500, "", 500, "", () -> {
            AppRun app = new AppRun();
            app.start(AppRun.launchIntent());
            app.follow(MainActivity.class, 30_000);
            assertEquals(0, furtherStartsOfMain());
        });
        assertEquals(0, Utils25.flag);
    }

    /** A served id list is parsed and saved; a key with no value part keeps its cached id and the
     * other entries still count. */
    @Test
    public void servedIdsAreSavedAndKeyWithoutValueKeepsCache() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("bdcPref", Context.MODE_PRIVATE)
                .edit().putString("pubid", "cached-pubid").commit();
        withServers(200, " 0\n", 200, "pubid#splash$served-splash-id", () -> {
            AppRun app = new AppRun();
            app.start(AppRun.launchIntent());
            app.follow(MainActivity.class, 30_000);
        });
        assertEquals("served-splash-id", SplashActivity.splash);
        assertEquals("cached-pubid", SplashActivity.pubid);
        assertEquals("served-splash-id", RuntimeEnvironment.getApplication()
                .getSharedPreferences("bdcPref", Context.MODE_PRIVATE).getString("splash", null));
    }

    private interface Run {
        void run() throws Exception;
    }

    /** Serves the flag file and the id list from this machine, as an HTTP proxy that every
     * request of the app goes through while the given run lasts. */
    private static void withServers(int flagStatus, String flagBody, int idsStatus, String idsBody, Run run) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean flag = exchange.getRequestURI().getPath().endsWith(".flag.txt");
            byte[] body = (flag ? flagBody : idsBody).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(flag ? flagStatus : idsStatus, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ProxySelector before = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, server.getAddress()));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            run.run();
        } finally {
            ProxySelector.setDefault(before);
            server.stop(0);
        }
    }

    /** Lets the app run 5 more seconds and counts the MainActivity starts in that time. */
    private static int furtherStartsOfMain() throws InterruptedException {
        int[] count = {0};
        long end = System.currentTimeMillis() + 5_000;
        AppRun.runUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                count[0]++;
            }
            return System.currentTimeMillis() > end;
        }, 10_000, "5 seconds passed");
        return count[0];
    }
}
