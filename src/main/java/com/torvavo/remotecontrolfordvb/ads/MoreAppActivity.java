/*
 * Asks the user whether to quit, while filling a native ad slot on the same screen. onCreate hides
 * the ad frame and binds the NativeAdView's child views. It then starts an AdLoader with the unit
 * ID in SplashActivity.exitnative. When an ad arrives it is stored, the frame is shown, and the
 * ad's assets are copied into the bound views. Yes calls finishAffinity. No and Back both start
 * MainActivity and then call finishAffinity. onDestroy releases the stored ad.
 */
package com.torvavo.remotecontrolfordvb.ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torvavo.remotecontrolfordvb.R;
import com.torvavo.remotecontrolfordvb.activity.MainActivity;
import com.torvavo.remotecontrolfordvb.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

public class MoreAppActivity extends AppCompatActivity {
    public NativeAdView nativeAdView;
    LinearLayout adView;
    private AdLoader adLoader;
    private NativeAd nativeAd;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private FrameLayout flNativeAds;
    private TextView txtNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);

        flNativeAds = findViewById(R.id.flNativeAds);
        // The frame stays hidden until an ad is ready; the failure listener does nothing, so a
        // failed load leaves the frame gone.
        flNativeAds.setVisibility(View.GONE);
        // Must follow setContentView, because initNativeAdvanceAds looks up the ad views by id and
        // then starts loading.
        initNativeAdvanceAds();

        adView = findViewById(R.id.adView);
        adView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        txtNote = findViewById(R.id.txtNote);
        txtNote.setVisibility(View.GONE);
        txtNote.bringToFront();
        txtNote.beginBatchEdit();
        txtNote.setText("There is no ads for you...!");
        AppCompatButton btnYes = findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
        AppCompatButton btnNo = findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MoreAppActivity.this, MainActivity.class);
                startActivity(intent);
                finishAffinity();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back behaves like the No button: it starts MainActivity and calls finishAffinity instead
        // of returning to the previous screen.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finishAffinity();
    }

    private void openApp(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initNativeAdvanceAds() {
        // Each asset view is registered with the NativeAdView so the ads SDK can tie impressions
        // and clicks to it. populateNativeAdView later casts these views to TextView, Button,
        // ImageView and RatingBar, so the layout's widget types must match those casts.
        nativeAdView = findViewById(R.id.ad_view);
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        loadNativeAds();
    }


    private void loadNativeAds() {

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        adLoader = new AdLoader.Builder(this, SplashActivity.exitnative)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }
                })
                .withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The ad is kept in a field so onDestroy can release it.
                        MoreAppActivity.this.nativeAd = nativeAd;
                        // The frame is shown and filled only once the loader reports it is no
                        // longer loading.
                        if (!adLoader.isLoading()) {
                            flNativeAds.setVisibility(View.VISIBLE);
                            populateNativeAdView(nativeAd, nativeAdView);
                        }
                    }
                })
                .build();

        adLoader.loadAd(ConsentSDK.getAdRequest(this));

    }

    private void populateNativeAdView(NativeAd item, NativeAdView adView) {
        item.getMediaContent().getVideoController()
                .setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
        ((TextView) adView.getHeadlineView()).setText(item.getHeadline());
        ((TextView) adView.getBodyView()).setText(item.getBody());
        ((Button) adView.getCallToActionView()).setText(item.getCallToAction());
        NativeAd.Image icon = item.getIcon();
        // A missing icon, rating or advertiser makes its view INVISIBLE, which keeps its space in
        // the layout, unlike GONE.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (item.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(item.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (item.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(item.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd is called last, after every asset view holds its content.
        adView.setNativeAd(item);

    }


    /**
     * The loaded native ad, if any, is released with the screen.
     */
    @Override
    protected void onDestroy() {
        // nativeAd stays null if no ad ever loaded, so destroy is only called on an ad that
        // actually arrived.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
