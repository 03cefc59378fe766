/*
 * Shows the activity_not_working layout and puts a banner into its ad_view_container, with the
 * unit id taken from SplashActivity.notworkingbanner; the banner is built in onCreate and
 * destroyed in onDestroy, so adView is set for the screen's whole life.
 */
package com.torvavo.remotecontrolfordvb.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.torvavo.remotecontrolfordvb.R;

/** Tells the user that this phone has no IR emitter, over an adaptive banner. */
public class NotWorkingActivity extends AppCompatActivity {
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_working);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(SplashActivity.notworkingbanner);
        adContainerView.addView(adView);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The adaptive size wants the width in dp, which is pixels divided by density: 1080 px at
        // density 3 gives 360 dp.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }

    /** The banner is released with the screen. */
    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }
}
