/*
 * Full-screen start screen that keeps the display on, starts the Mobile Ads SDK and opens
 * MainActivity when the start text is tapped. An "isStart" boolean extra decides which branch of
 * the tap handler runs, and the image view is shown only while no network is available.
 */
package com.torvavo.remotecontrolfordvb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.torvavo.remotecontrolfordvb.ADHelper;
import com.torvavo.remotecontrolfordvb.R;

public class StartActivity extends AppCompatActivity {
    private boolean isStart = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to come before setContentView, which is why it sits here ahead
        // of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_start);
        Bundle b = getIntent().getExtras();
        // Without the extra, isStart stays false.
        if (b != null && b.containsKey("isStart")) {
            this.isStart = b.getBoolean("isStart");
        }
        // Initialisation runs asynchronously; the empty listener means nothing on this screen
        // waits for it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        findViewById(R.id.txtStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps less than Utils25.Const ms (3000) after the last accepted one are ignored.
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(StartActivity.this, MainActivity.class);
                // When isStart is true, the ad id checks are skipped; otherwise a network counts
                // as unset when its id is null or "NA".
                if (isStart) {
                    startActivity(intent);
                } else if ((ADHelper.AMInterstitial == null || ADHelper.AMInterstitial.equals("NA")) && ((ADHelper.FBInterstitial == null || ADHelper.FBInterstitial.equals("NA")) && (ADHelper.ANInterstitial == null || ADHelper.ANInterstitial.equals("NA")))) {
                    startActivity(intent);
                } else {
                    // No interstitial of those networks can be shown here, so the tap still goes
                    // on rather than leaving the user on this screen with back disabled.
                    startActivity(intent);
                }
            }
        });
        AppCompatImageView mainImage = findViewById(R.id.mainImage);
        // Visibility is chosen once here and is not updated if connectivity changes later.
        if (ADHelper.isNetworkAvailable(this)) {
            mainImage.setVisibility(View.GONE);
        } else {
            mainImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Declared at the bottom but used by the click listener above; its start value of 0 lets the
     * first tap through.
     */
    private long mLastClickTime = 0;
}
