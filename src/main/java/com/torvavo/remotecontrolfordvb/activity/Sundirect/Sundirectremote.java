/*
 * Lists the remote models of one brand and opens the screen for the model the user picks, with a
 * swipeable pager of the same models below the buttons. onCreate reads the "brandname" extra and
 * turns the array that RemoteSizeHelper.listAssetFolders returns for it into arrayList, and button
 * N opens the entry at index N-1. The first five buttons each load an interstitial ad and navigate
 * only from its callbacks, while buttons six to nine navigate at once. init() then rebuilds the
 * list and fills the ViewPager with one FragmentRemoteType per entry. mLastClickTime is shared by
 * the first five buttons and back(), so an accepted tap on any of them blocks all of them for the
 * same threshold.
 */
package com.torvavo.remotecontrolfordvb.activity.Sundirect;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.torvavo.remotecontrolfordvb.Help;
import com.torvavo.remotecontrolfordvb.R;
import com.torvavo.remotecontrolfordvb.activity.Dvb_eight;
import com.torvavo.remotecontrolfordvb.activity.Dvb_nine;
import com.torvavo.remotecontrolfordvb.activity.Dvb_one;
import com.torvavo.remotecontrolfordvb.activity.Dvb_seven;
import com.torvavo.remotecontrolfordvb.activity.Dvb_six;
import com.torvavo.remotecontrolfordvb.activity.Dvb_three;
import com.torvavo.remotecontrolfordvb.activity.Dvb_two;
import com.torvavo.remotecontrolfordvb.activity.FragmentRemoteType;
import com.torvavo.remotecontrolfordvb.activity.SplashActivity;
import com.torvavo.remotecontrolfordvb.activity.Utils25;
import com.torvavo.remotecontrolfordvb.activity.ViewPagerAdapter;
import com.torvavo.remotecontrolfordvb.onesignal.OneSignalApplication;
import com.torvavo.remotecontrolfordvb.remote.RemoteSizeHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class Sundirectremote extends AppCompatActivity {
    /**
     * Buttons named by position: remoteone through nine read arrayList indexes 0 to 8 in the click
     * handlers below.
     */
    AppCompatButton remoteone, two, three, four, five, six, seven, eight, nine;
    /**
     * Elapsed-realtime stamp of the last accepted tap; it starts at 0, so the first tap is
     * accepted once elapsedRealtime exceeds Utils25.Const.
     */
    private long mLastClickTime = 0;
    /**
     * Brand folder name from the "brandname" extra, passed unchanged as "brandname" to every
     * screen opened from here.
     */
    String Brand;
    /**
     * Raw list of folder names for Brand, in the order the array lists them; entries are cast back
     * to String wherever they are used.
     */
    ArrayList arrayList;
    /**
     * Holds the banner created in loadAdaptiveBanner; adView1 is that banner and is destroyed in
     * onDestroy.
     */
    private FrameLayout adContainerView;
    private AdView adView1;

    AppCompatImageView ivNext, ivPrevious;
    ViewPager viewPager;
    ScrollView scroll;
    int i;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadAdaptiveBanner and every findViewById below, since
        // they all look up views in it.
        setContentView(R.layout.sundirect);
        loadAdaptiveBanner();
        scroll = findViewById(R.id.scroll);
        Help.FS(this);
        // Screen width and height in pixels are stored on Help before the setSize and setMargin
        // calls below run.
        Help.width = getResources().getDisplayMetrics().widthPixels;
        Help.height = getResources().getDisplayMetrics().heightPixels;

        Brand = getIntent().getStringExtra("brandname");
        // Button k reads index k-1 of this list when tapped, so button nine reads index 8.
        arrayList = new ArrayList<>(Arrays.asList(RemoteSizeHelper.listAssetFolders(Brand, this)));
        remoteone = findViewById(R.id.remoteone);
        two = findViewById(R.id.remotetwo);
        three = findViewById(R.id.remotethree);
        four = findViewById(R.id.remotefour);
        five = findViewById(R.id.remotefive);
        six = findViewById(R.id.remotesix);
        seven = findViewById(R.id.remoteseven);
        eight = findViewById(R.id.remoteeight);
        nine = findViewById(R.id.remotenine);
        // All nine buttons get the same size arguments.
        Help.setSize(remoteone, 600, 160, false);
        Help.setSize(two, 600, 160, false);
        Help.setSize(three, 600, 160, false);
        Help.setSize(four, 600, 160, false);
        Help.setSize(five, 600, 160, false);
        Help.setSize(six, 600, 160, false);
        Help.setSize(seven, 600, 160, false);
        Help.setSize(eight, 600, 160, false);
        Help.setSize(nine, 600, 160, false);
        // The first button gets a larger top margin than the rest, and only the first two margin
        // calls pass true as the last argument.
        Help.setMargin(remoteone, 0, 170, 0, 0, true);
        Help.setMargin(two, 0, 30, 0, 0, true);
        Help.setMargin(three, 0, 30, 0, 0, false);
        Help.setMargin(four, 0, 30, 0, 0, false);
        Help.setMargin(five, 0, 30, 0, 0, false);
        Help.setMargin(six, 0, 30, 0, 0, false);
        Help.setMargin(seven, 0, 30, 0, 0, false);
        Help.setMargin(eight, 0, 30, 0, 0, false);
        Help.setMargin(nine, 0, 30, 0, 0, false);
        Help.setMargin(scroll,0,50,0,0,false);
        // Button one debounces, requests a fresh interstitial, and opens Dvb_one with folder 0
        // only after the ad is dismissed or fails.
        remoteone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                // The stamp is taken before the ad request, so repeat taps while the ad is loading
                // are dropped within the threshold.
                mLastClickTime = SystemClock.elapsedRealtime();
                // A new ad is loaded on each accepted tap, using the unit id in
                // SplashActivity.sundirect_allremoteintertiak and the request ConsentSDK builds;
                // since all navigation sits in the callbacks, nothing opens until the load ends.
                InterstitialAd.load(Sundirectremote.this, SplashActivity.sundirect_allremoteintertiak, ConsentSDK.getAdRequest(Sundirectremote.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The content callback is attached before show so that dismissal and show
                        // failure both reach the navigation code.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clears the flag raised just before show, then starts Dvb_one
                                // once the user closes the ad.
                                OneSignalApplication.needToShow = false;
                                Intent i = new Intent(getApplicationContext(), Dvb_one.class);
                                i.putExtra("brandname", Brand);
                                // "brandname" and "remote" are the extras Dvb_one and the other
                                // screens read back.
                                i.putExtra("remote", (String) arrayList.get(0));
                                startActivity(i);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // A failure to show falls through to the same navigation as a
                                // dismissal, so the user still reaches Dvb_one.
                                OneSignalApplication.needToShow = false;
                                Intent i = new Intent(getApplicationContext(), Dvb_one.class);
                                i.putExtra("brandname", Brand);
                                i.putExtra("remote", (String) arrayList.get(0));
                                startActivity(i);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                        // Raised only on this path, just before show; the failed-to-load path
                        // below never touches it.
                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(Sundirectremote.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // With no ad loaded, Dvb_one opens straight away with the same two extras.
                        Intent i = new Intent(getApplicationContext(), Dvb_one.class);
                        i.putExtra("brandname", Brand);
                        i.putExtra("remote", (String) arrayList.get(0));
                        startActivity(i);
                    }
                });
            }
        });
        // Same flow as button one, with Dvb_two and folder 1.
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                // Same shared stamp as button one, so tapping button two right after button one is
                // ignored.
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(Sundirectremote.this, SplashActivity.sundirect_allremoteintertiak, ConsentSDK.getAdRequest(Sundirectremote.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;
                                Intent i = new Intent(getApplicationContext(), Dvb_two.class);
                                i.putExtra("brandname", Brand);
                                i.putExtra("remote", (String) arrayList.get(1));
                                startActivity(i);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                OneSignalApplication.needToShow = false;
                                Intent i = new Intent(getApplicationContext(), Dvb_two.class);
                                i.putExtra("brandname", Brand);
                                i.putExtra("remote", (String) arrayList.get(1));
                                startActivity(i);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(Sundirectremote.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intent i = new Intent(getApplicationContext(), Dvb_two.class);
                        i.putExtra("brandname", Brand);
                        i.putExtra("remote", (String) arrayList.get(1));
                        startActivity(i);
                    }
                });
            }
        });
        // Same flow with Dvb_three and folder 2.
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(Sundirectremote.this, SplashActivity.sundirect_allremoteintertiak, ConsentSDK.getAdRequest(Sundirectremote.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;
                                Intent i = new Intent(getApplicationContext(), Dvb_three.class);
                                i.putExtra("brandname", Brand);
                                i.putExtra("remote", (String) arrayList.get(2));
                                startActivity(i);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                OneSignalApplication.needToShow = false;
                                Intent i = new Intent(getApplicationContext(), Dvb_three.class);
                                i.putExtra("brandname", Brand);
                                i.putExtra("remote", (String) arrayList.get(2));
                                startActivity(i);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(Sundirectremote.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intent i = new Intent(getApplicationContext(), Dvb_three.class);
                        i.putExtra("brandname", Brand);
                        i.putExtra("remote", (String) arrayList.get(2));
                        startActivity(i);
                    }
                });
            }
        });
        // Buttons four and five follow the same ad flow but open this package's Sunfour and
        // Sunfive, with folders 3 and 4.
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(Sundirectremote.this, SplashActivity.sundirect_allremoteintertiak, ConsentSDK.getAdRequest(Sundirectremote.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;
                                // Sunfour reads "brandname" and "remote" back to find its image.
                                Intent i = new Intent(getApplicationContext(), Sunfour.class);
                                i.putExtra("brandname", Brand);
                                i.putExtra("remote", (String) arrayList.get(3));
                                startActivity(i);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                OneSignalApplication.needToShow = false;
                                Intent i = new Intent(getApplicationContext(), Sunfour.class);
                                i.putExtra("brandname", Brand);
                                i.putExtra("remote", (String) arrayList.get(3));
                                startActivity(i);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(Sundirectremote.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intent i = new Intent(getApplicationContext(), Sunfour.class);
                        i.putExtra("brandname", Brand);
                        i.putExtra("remote", (String) arrayList.get(3));
                        startActivity(i);
                    }
                });
            }
        });
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(Sundirectremote.this, SplashActivity.sundirect_allremoteintertiak, ConsentSDK.getAdRequest(Sundirectremote.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;
                                // Sunfive reads the same two extras as Sunfour.
                                Intent i = new Intent(getApplicationContext(), Sunfive.class);
                                i.putExtra("brandname", Brand);
                                i.putExtra("remote", (String) arrayList.get(4));
                                startActivity(i);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                OneSignalApplication.needToShow = false;
                                Intent i = new Intent(getApplicationContext(), Sunfive.class);
                                i.putExtra("brandname", Brand);
                                i.putExtra("remote", (String) arrayList.get(4));
                                startActivity(i);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(Sundirectremote.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intent i = new Intent(getApplicationContext(), Sunfive.class);
                        i.putExtra("brandname", Brand);
                        i.putExtra("remote", (String) arrayList.get(4));
                        startActivity(i);
                    }
                });
            }
        });
        // Buttons six to nine skip both the ad and the debounce and never update mLastClickTime,
        // so they open Dvb_six to Dvb_nine with folders 5 to 8 on every tap.
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Dvb_six.class);
                i.putExtra("brandname", Brand);
                i.putExtra("remote", (String) arrayList.get(5));
                startActivity(i);
            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Dvb_seven.class);
                i.putExtra("brandname", Brand);
                i.putExtra("remote", (String) arrayList.get(6));
                startActivity(i);
            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Dvb_eight.class);
                i.putExtra("brandname", Brand);
                i.putExtra("remote", (String) arrayList.get(7));
                startActivity(i);
            }
        });
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Dvb_nine.class);
                i.putExtra("brandname", Brand);
                i.putExtra("remote", (String) arrayList.get(8));
                startActivity(i);
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title is cleared before the bar becomes the support action bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // A tap on the bar itself or on its navigation icon finishes this activity.
        toolbar.setOnClickListener(view -> finish());
        toolbar.setNavigationOnClickListener(view -> finish());
        // getSupportActionBar is checked first because it can return null; when present, the up
        // arrow is shown and its tap goes to the navigation listener above.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The adapter is attached by init(), at the end of onCreate.
        viewPager = findViewById(R.id.viewPager);

        ivNext = findViewById(R.id.ivNext);
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next steps forward one page, e.g. from 3 to 4, and stays put only when the
                // current item equals arrayList.size().
                viewPager.setCurrentItem((viewPager.getCurrentItem() == arrayList.size()) ? (viewPager.getCurrentItem()) : (viewPager.getCurrentItem() + 1));
            }
        });

        ivPrevious = findViewById(R.id.ivPrevious);
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous steps back one page, e.g. from 4 to 3, and stays on page 0 when already
                // there.
                viewPager.setCurrentItem((viewPager.getCurrentItem() == 0) ? (viewPager.getCurrentItem()) : (viewPager.getCurrentItem() - 1));
            }
        });
        // init must run after viewPager is looked up, since it calls setAdapter on it.
        init();
    }


    //Function back

    public void back(View view) {
        // mis-clicking prevention, using threshold
        if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        onBackPressed();
    }

    /**
     * Reads the extra again and rebuilds arrayList, replacing the list built in onCreate; the
     * click handlers read the field when tapped, so they use this list.
     */
    private void init() {
        Brand = getIntent().getStringExtra("brandname");
        arrayList = new ArrayList<>(Arrays.asList(RemoteSizeHelper.listAssetFolders(Brand, this)));
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Page i gets position i, the brand and folder i as arguments and the title "frag"+i, so
        // page 0 shows the same folder that button one opens.
        for (int i = 0; i < arrayList.size(); i++) {
            FragmentRemoteType fragmentRemoteType = new FragmentRemoteType();
            Bundle args = new Bundle();
            args.putInt("position", i);
            args.putString("brandname", Brand);
            args.putString("remote", (String) arrayList.get(i));
            fragmentRemoteType.setArguments(args);
            adapter.addFragment(fragmentRemoteType, "frag" + i);
        }
        // The adapter is set only after the loop has added every page.
        viewPager.setAdapter(adapter);
    }

    /**
     * Builds the banner in code; the unit id and the size are both set before loadAd, as AdMob
     * requires, and the container is made visible first.
     */
    private void loadAdaptiveBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
        adContainerView.setVisibility(View.VISIBLE);
        adView1 = new AdView(this);
        adView1.setAdUnitId(SplashActivity.sundirectbanner);
        // The view joins the container before its size is computed and set.
        adContainerView.addView(adView1);
        AdSize adSize = getAdSize();
        adView1.setAdSize(adSize);
        adView1.loadAd(ConsentSDK.getAdRequest(Sundirectremote.this));
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Dividing pixels by density gives the width in dp: 1080 px at density 3.0 gives 360, and
        // at 2.625 gives 411.43, which the int cast truncates to 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The banner is released with the screen.
     */
    @Override
    protected void onDestroy() {
        // adView1 here is the banner loadAdaptiveBanner created during onCreate.
        adView1.destroy();
        super.onDestroy();
    }
}
