/*
 * Shows one brand's remote layouts in two ways: nine fixed buttons and a swipeable pager. Both are
 * fed from the folder names that RemoteSizeHelper.listAssetFolders returns for the "brandname"
 * intent extra. Buttons one to five first try to load and show an interstitial, then open Videoone
 * to Videofive once the ad is dismissed, fails to show or fails to load. Buttons six to nine open
 * Dvb_six to Dvb_nine straight away. Each target screen gets the brand and the folder name at that
 * button's index as "brandname" and "remote". A banner is created and loaded in onCreate and
 * destroyed in onDestroy.
 */
package com.torvavo.remotecontrolfordvb.activity.videocon;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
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
import com.torvavo.remotecontrolfordvb.activity.Dvb_seven;
import com.torvavo.remotecontrolfordvb.activity.Dvb_six;
import com.torvavo.remotecontrolfordvb.activity.FragmentRemoteType;
import com.torvavo.remotecontrolfordvb.activity.SplashActivity;
import com.torvavo.remotecontrolfordvb.activity.Utils25;
import com.torvavo.remotecontrolfordvb.activity.ViewPagerAdapter;
import com.torvavo.remotecontrolfordvb.onesignal.OneSignalApplication;
import com.torvavo.remotecontrolfordvb.remote.RemoteSizeHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launching intent must carry a "brandname" extra, because every list, fragment and target
 * screen below is built from it.
 */
public class Videocon extends AppCompatActivity {
    /**
     * Filled by init with one FragmentRemoteType per remote folder; the two arrow images move it
     * one page at a time.
     */
    ViewPager viewPager;
    AppCompatImageView ivNext, ivPrevious;
    String Brand;
    int i;
    /**
     * Folder names for Brand, in the order listAssetFolders returns them. Index k feeds fixed
     * button k+1 and pager page k, and each entry is cast to String when it is read.
     */
    ArrayList arrayList;
    /**
     * Time of the last accepted tap on buttons one to five or on back, in
     * SystemClock.elapsedRealtime milliseconds. Because it starts at zero, the first tap passes
     * unless the device has been up for less than Utils25.Const milliseconds.
     */
    private long mLastClickTime = 0;
    AppCompatButton remoteone,two,three,four,five,six,seven,eight,nine;

    ScrollView scroll;

    /**
     * Both are set by loadAdaptiveBanner; onDestroy calls adView1.destroy, so it relies on
     * onCreate having reached that call.
     */
    private FrameLayout adContainerView;
    private AdView adView1;

    /**
     * Sets up the layout, banner, buttons, toolbar and pager, in that order. The click handlers
     * read Brand and arrayList only when tapped, so they see the values that init assigns at the
     * end of this method.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video);
        Help.FS(Videocon.this);
        // Stores the screen size in pixels in the shared Help fields before any Help.setSize or
        // Help.setMargin call below.
        Help.width = this.getResources().getDisplayMetrics().widthPixels;
        Help.height = this.getResources().getDisplayMetrics().heightPixels;
        scroll=findViewById(R.id.scroll);
        loadAdaptiveBanner();
        Brand = getIntent().getStringExtra("brandname");
        // The fixed buttons index this list directly. If the brand has fewer than nine folders,
        // tapping a button whose index is past the end makes arrayList.get throw
        // IndexOutOfBoundsException.
        arrayList = new ArrayList<>(Arrays.asList(RemoteSizeHelper.listAssetFolders(Brand, Videocon.this)));
        remoteone=findViewById(R.id.remoteone);
        two=findViewById(R.id.remotetwo);
        three=findViewById(R.id.remotethree);
        four=findViewById(R.id.remotefour);
        five=findViewById(R.id.remotefive);
        six=findViewById(R.id.remotesix);
        seven=findViewById(R.id.remoteseven);
        eight=findViewById(R.id.remoteeight);
        nine=findViewById(R.id.remotenine);

        Help.setSize(remoteone,600,160,false);
        Help.setSize(two,600,160,false);
        Help.setSize(three,600,160,false);
        Help.setSize(four,600,160,false);
        Help.setSize(five,600,160,false);
        Help.setSize(six,600,160,false);
        Help.setSize(seven,600,160,false);
        Help.setSize(eight,600,160,false);
        Help.setSize(nine,600,160,false);

        // Only the first button gets the larger top value of 170; the rest get 30. The final
        // argument is true for the first two buttons and false for the others.
        Help.setMargin(remoteone,0,170,0,0,true);
        Help.setMargin(two,0,30,0,0,true);
        Help.setMargin(three,0,30,0,0,false);
        Help.setMargin(four,0,30,0,0,false);
        Help.setMargin(five,0,30,0,0,false);
        Help.setMargin(six,0,30,0,0,false);
        Help.setMargin(seven,0,30,0,0,false);
        Help.setMargin(eight,0,30,0,0,false);
        Help.setMargin(nine,0,30,0,0,false);

        Help.setMargin(scroll,0,50,0,0,false);
        remoteone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within Utils25.Const milliseconds of the previous accepted tap on any of
                // buttons one to five, or on back, is dropped. This keeps a quick double tap from
                // starting two ad loads and two screens.
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                // Recorded before the ad request starts, so the blocking window counts from the
                // tap and not from when the next screen opens.
                mLastClickTime = SystemClock.elapsedRealtime();
                // The ad is requested only after the tap, so Videoone opens only once loading has
                // finished, whether it succeeds or fails. The request comes from
                // ConsentSDK.getAdRequest, and the ad unit comes from
                // SplashActivity.videocon_allremoteintertiak.
                InterstitialAd.load(Videocon.this, SplashActivity.videocon_allremoteintertiak, ConsentSDK.getAdRequest(Videocon.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        // The callback is attached before show, so that both a dismissal and a
                        // failure to show still lead on to Videoone.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Lowered as soon as the ad has gone, before navigating, so the
                                // flag is up only while the interstitial is on screen.
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(getApplicationContext(), Videoone.class);
                                intent.putExtra("brandname", Brand);
                                // Index 0 pairs the first button with the first folder, so a brand
                                // with no folders throws here.
                                intent.putExtra("remote", (String) arrayList.get(0));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(getApplicationContext(), Videoone.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(0));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                        // Raised just before the ad is shown. The load-failure path below never
                        // sets it, so the flag stays down when no ad appears.
                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(Videocon.this);

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // When no ad loads, the user still reaches Videoone with the same two
                        // extras as on the ad paths, and the flag is left as it was.
                        Intent intent = new Intent(getApplicationContext(), Videoone.class);
                        intent.putExtra("brandname", Brand);
                        intent.putExtra("remote", (String) arrayList.get(0));
                        startActivity(intent);
                    }
                });
            }
        });

        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Same flow as the first button, but the target is Videotwo and the folder index
                // is 1.
                InterstitialAd.load(Videocon.this, SplashActivity.videocon_allremoteintertiak, ConsentSDK.getAdRequest(Videocon.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(getApplicationContext(), Videotwo.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(1));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(getApplicationContext(), Videotwo.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(1));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(Videocon.this);

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intent intent = new Intent(getApplicationContext(), Videotwo.class);
                        intent.putExtra("brandname", Brand);
                        intent.putExtra("remote", (String) arrayList.get(1));
                        startActivity(intent);
                    }
                });
            }
        });

        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Same flow as the first button, with Videothree as the target and folder index 2.
                InterstitialAd.load(Videocon.this, SplashActivity.videocon_allremoteintertiak, ConsentSDK.getAdRequest(Videocon.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(getApplicationContext(), Videothree.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(2));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(getApplicationContext(), Videothree.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(2));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(Videocon.this);

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intent intent = new Intent(getApplicationContext(), Videothree.class);
                        intent.putExtra("brandname", Brand);
                        intent.putExtra("remote", (String) arrayList.get(2));
                        startActivity(intent);
                    }
                });
            }
        });

        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Same flow as the first button, with Videofour as the target and folder index 3.
                InterstitialAd.load(Videocon.this, SplashActivity.videocon_allremoteintertiak, ConsentSDK.getAdRequest(Videocon.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(getApplicationContext(), Videofour.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(3));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(getApplicationContext(), Videofour.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(3));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(Videocon.this);

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intent intent = new Intent(getApplicationContext(), Videofour.class);
                        intent.putExtra("brandname", Brand);
                        intent.putExtra("remote", (String) arrayList.get(3));
                        startActivity(intent);
                    }
                });
            }
        });

        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Same flow as the first button, with Videofive as the target and folder index 4.
                InterstitialAd.load(Videocon.this, SplashActivity.videocon_allremoteintertiak, ConsentSDK.getAdRequest(Videocon.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(getApplicationContext(), Videofive.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(4));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(getApplicationContext(), Videofive.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(4));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(Videocon.this);

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intent intent = new Intent(getApplicationContext(), Videofive.class);
                        intent.putExtra("brandname", Brand);
                        intent.putExtra("remote", (String) arrayList.get(4));
                        startActivity(intent);
                    }
                });
            }
        });

        // Buttons six to nine skip both the debounce and the interstitial and open their screen at
        // once. This one needs at least six folders, because it reads index 5.
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent  intent = new Intent(getApplicationContext(), Dvb_six.class);
                intent.putExtra("brandname", Brand);
                intent.putExtra("remote", (String) arrayList.get(5));
                startActivity(intent);
            }
        });

        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent  intent = new Intent(getApplicationContext(), Dvb_seven.class);
                intent.putExtra("brandname", Brand);
                intent.putExtra("remote", (String) arrayList.get(6));
                startActivity(intent);
            }
        });

        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent  intent = new Intent(getApplicationContext(), Dvb_eight.class);
                intent.putExtra("brandname", Brand);
                intent.putExtra("remote", (String) arrayList.get(7));
                startActivity(intent);
            }
        });

        // The last fixed button reads index 8, so a brand with more than nine folders can reach
        // the remotes past the ninth only through the pager.
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent  intent = new Intent(getApplicationContext(), Dvb_nine.class);
                intent.putExtra("brandname", Brand);
                intent.putExtra("remote", (String) arrayList.get(8));
                startActivity(intent);
            }
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // A tap anywhere on the toolbar closes the screen, the same as a tap on its navigation
        // icon.
        toolbar.setOnClickListener(view -> finish());
        toolbar.setNavigationOnClickListener(view -> finish());
        // Shows the up arrow; its taps are handled by the navigation listener set just above.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.viewPager);
        ivNext = findViewById(R.id.ivNext);
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the next page. The request is left unchanged only when the current
                // index equals arrayList.size().
                viewPager.setCurrentItem(viewPager.getCurrentItem() == arrayList.size() ? viewPager.getCurrentItem() : viewPager.getCurrentItem() + 1);
            }
        });

        ivPrevious = findViewById(R.id.ivPrevious);
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one page and stays on page 0, so a negative index is never requested.
                viewPager.setCurrentItem(viewPager.getCurrentItem() == 0 ? viewPager.getCurrentItem() : viewPager.getCurrentItem() - 1);
            }
        });
        // Runs last because it needs viewPager, which was looked up above, in order to set the
        // adapter.
        init();
    }

    /**
     * Shares mLastClickTime with buttons one to five. A back tap within Utils25.Const milliseconds
     * of an accepted button tap is ignored, and the reverse also holds.
     */
    public void back(View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        onBackPressed();
    }

    /**
     * Reads Brand and the folder list from the intent again, then gives the pager one
     * FragmentRemoteType per folder. Each fragment's arguments hold its page index, the brand and
     * the folder name, and it is passed to addFragment together with the string "frag" plus the
     * index.
     */
    private void init() {
        Brand = getIntent().getStringExtra("brandname");
        // Assigning the field here means the button handlers, which read arrayList at tap time,
        // use this list.
        arrayList = new ArrayList<>(Arrays.asList(RemoteSizeHelper.listAssetFolders(Brand, Videocon.this)));
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < arrayList.size(); i++) {
            FragmentRemoteType fragment = new FragmentRemoteType();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putString("brandname", Brand);
            bundle.putString("remote", (String) arrayList.get(i));
            fragment.setArguments(bundle);
            adapter.addFragment(fragment, "frag" + i);
        }
        // An empty folder list leaves the pager with an adapter but no pages.
        viewPager.setAdapter(adapter);
    }

    /**
     * Adds a banner to ad_view_container using the SplashActivity.videoconbanner unit. The unit ID
     * and the size are set before loadAd, because the ads library needs both before a request can
     * be made.
     */
    private void loadAdaptiveBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
        adContainerView.setVisibility(View.VISIBLE);
        adView1 = new AdView(this);
        adView1.setAdUnitId(SplashActivity.videoconbanner);
        adContainerView.addView(adView1);
        AdSize adSize = getAdSize();
        adView1.setAdSize(adSize);
        // Start loading the ad in the background.
        adView1.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Picks an anchored adaptive banner size for the current orientation, based on the full
     * display width.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp. For example, 1080 px at density 2.625 gives 1080 / 2.625 = 411.4,
        // and the int cast keeps 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * The banner is released with the screen.
     */
    @Override
    protected void onDestroy() {
        // Assumes that loadAdaptiveBanner ran in onCreate, since adView1 would otherwise be null
        // here.
        adView1.destroy();
        super.onDestroy();
    }
}
