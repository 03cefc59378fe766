/*
 * This activity loads path/config.xml from assets into a RemoteConfiguration, overlays its buttons
 * on the remote image in a RemoteInteractiveView, and turns each button press into an infrared
 * transmission. The "path" extra names the asset folder; init reads it, fetches the IR and
 * vibrator services, and wires the listener that calls sendIRCommand. sendIRCommand looks up the
 * key's hex code and converts it with hex2ir into a carrier frequency and a microsecond pattern.
 * It then transmits and vibrates, or opens NotWorkingActivity when there is no emitter. An
 * adaptive banner sized to the screen width in dp is created in onCreate and destroyed in
 * onDestroy.
 */
package com.torvavo.remotecontrolfordvb.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.torvavo.remotecontrolfordvb.R;
import com.torvavo.remotecontrolfordvb.remote.RemoteConfiguration;
import com.torvavo.remotecontrolfordvb.remote.RemoteInteractiveView;
import com.torvavo.remotecontrolfordvb.remote.RemoteSizeHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class MasterRemoteActivity extends AppCompatActivity {
    private ConsumerIrManager irManager;
    Vibrator vibrator;
    RemoteConfiguration remoteConfiguration;
    RemoteInteractiveView remoteInteractiveView;
    ScrollView scrollView;
    String path;
    private AdView adView1;
    private FrameLayout adContainerView;
    private long mLastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_master_remote);
        // The banner is loaded right after setContentView because loadAdaptiveBanner looks up
        // ad_view_container in that layout.
        loadAdaptiveBanner();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Tapping anywhere on the toolbar, not only its navigation icon, closes the screen.
        toolbar.setOnClickListener(v -> MasterRemoteActivity.this.finish());
        toolbar.setNavigationOnClickListener(v -> MasterRemoteActivity.this.finish());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        RemoteSizeHelper.getheightandwidth(this);
        remoteInteractiveView = findViewById(R.id.remoteInteractiveView);
        scrollView = findViewById(R.id.scrollView);
        init();

    }

    /**
     * Ignores a tap within Utils25.Const of the previous accepted one, then closes the screen
     * through onBackPressed.
     */
    public void back(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        onBackPressed();
    }

    private void init() {
        path = getIntent().getStringExtra("path");
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        AssetManager am = getAssets();
        try {
            // If opening the config fails, the IOException is caught and printed,
            // remoteConfiguration stays null, and neither the image nor the button listener is
            // attached.
            InputStream inputStream = am.open(path + "/config.xml");
            this.remoteConfiguration = new RemoteConfiguration(inputStream);
            this.remoteConfiguration.getBackgroundImageName();
            RemoteSizeHelper.setSize(this.remoteInteractiveView, 430, 1300);
            this.remoteInteractiveView.setButtons(this.remoteConfiguration.getButtons());
            // Both callbacks return false, so Glide still delivers the drawable to the view or
            // handles the failure itself.
            Glide.with(this).load("file:///android_asset/" + path + "/remote.png").listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(this.remoteInteractiveView);
            this.remoteInteractiveView.setShowButtons(true);
            // Only presses act, sending the button's name as the key to look up; releases do
            // nothing.
            this.remoteInteractiveView.setButtonsListener(new RemoteInteractiveView.ButtonsListener() {
                @Override
                public void remoteButtonPressed(RemoteInteractiveView remoteInteractiveView, RemoteInteractiveView.Button button) {

                    sendIRCommand(button.getName());
                }

                @Override
                public void remoteButtonReleased(RemoteInteractiveView remoteInteractiveView, RemoteInteractiveView.Button button) {
                }
            });
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
    }


    /**
     * A key whose hexForKey result is null or empty is skipped without feedback; otherwise the
     * same lookup runs again for the conversion.
     */
    public void sendIRCommand(String keyName) {
        if (this.remoteConfiguration.keys.hexForKey(keyName) != null && !"".equals(this.remoteConfiguration.keys.hexForKey(keyName))) {
            IRCommand command = hex2ir(this.remoteConfiguration.keys.hexForKey(keyName));
            // Devices without an IR emitter have no ConsumerIrManager service
            if (this.irManager != null && this.irManager.hasIrEmitter()) {
                this.irManager.transmit(command.freq, command.pattern);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // One 500 ms buzz after each transmit, at the default amplitude.
                    this.vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    this.vibrator.vibrate(500);
                }
            } else {
                // Without an emitter, a press opens NotWorkingActivity and closes this screen, so
                // no vibration happens.
                Intent intent = new Intent(this, NotWorkingActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }


    /**
     * Parses a space-separated hex code. Word 0 is dropped, word 1 sets the carrier frequency,
     * words 2 and 3 are dropped, and each remaining word is a count of carrier periods turned into
     * microseconds. Fewer than four words make remove(0) throw IndexOutOfBoundsException, and a
     * word that is not hex makes parseInt throw NumberFormatException.
     */
    private IRCommand hex2ir(String hexString) {
        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(hexString.split(" ")));
        arrayList.remove(0);
        // Example: second word "006D" = 109; 1000000 / (109 * 0.241246) = 38028.9, truncated to
        // 38028 Hz.
        int frequency = (int) (1000000.0d / (Integer.parseInt(arrayList.remove(0), 16) * 0.241246d));
        // Period in whole microseconds: 1000000 / 38028 = 26 after integer division; each
        // remaining word counts periods, so "0060" (96) becomes 2496.
        int period = 1000000 / frequency;
        arrayList.remove(0);
        arrayList.remove(0);
        // The pattern has one entry per remaining word; ConsumerIrManager.transmit reads them as
        // alternating on and off durations, starting with on.
        int[] pattern = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            pattern[i] = Integer.parseInt(arrayList.get(i), 16) * period;
        }
        return new IRCommand(frequency, pattern);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The banner is built in code inside ad_view_container, with the unit ID from
     * SplashActivity.masterremotebanner; its size is set before loadAd, as AdView requires.
     */
    private void loadAdaptiveBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
        adContainerView.setVisibility(View.VISIBLE);
        adView1 = new AdView(this);
        adView1.setAdUnitId(SplashActivity.masterremotebanner);
        adContainerView.addView(adView1);
        AdSize adSize = getAdSize();
        adView1.setAdSize(adSize);
        adView1.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Converts the display width from pixels to dp. For example, 1080 px at density 2.75 gives
     * 392.7, truncated to 392 dp, for the anchored adaptive size.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Holds the carrier frequency in hertz and the pattern in microseconds; hex2ir produces it and
     * sendIRCommand passes both fields to transmit.
     */
    public static class IRCommand {

        final int[] pattern;

        IRCommand(int theFreq, int[] thePattern) {
            this.freq = theFreq;
            this.pattern = thePattern;
        }

        final int freq;

    }



    /**
     * The banner is released with the screen.
     */
    @Override
    protected void onDestroy() {
        adView1.destroy();
        super.onDestroy();
    }
}
