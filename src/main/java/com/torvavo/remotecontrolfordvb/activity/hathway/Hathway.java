/*
 * Lets the user pick a remote layout for the brand named in the "brandname" intent extra, using
 * the asset folder names that RemoteSizeHelper.listAssetFolders returns for that brand. onCreate
 * loads a banner ad, sizes the nine buttons, and wires each button to a remote screen; the pager
 * is filled by init with one page per folder. The first eight buttons share one debounce timestamp
 * and load an interstitial before navigating. Navigation happens whether the ad is dismissed,
 * fails to show or fails to load, and the static OneSignalApplication.needToShow flag is raised
 * while the ad is up. The ninth button opens its screen at once, and onDestroy releases the banner
 * created in onCreate.
 */
package com.torvavo.remotecontrolfordvb.activity.hathway;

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
import com.torvavo.remotecontrolfordvb.activity.FragmentRemoteType;
import com.torvavo.remotecontrolfordvb.activity.SplashActivity;
import com.torvavo.remotecontrolfordvb.activity.Utils25;
import com.torvavo.remotecontrolfordvb.activity.ViewPagerAdapter;
import com.torvavo.remotecontrolfordvb.onesignal.OneSignalApplication;
import com.torvavo.remotecontrolfordvb.remote.RemoteSizeHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Entry screen for one brand: button N sends the brand and the Nth asset folder name to its own
 * activity class; the pager shows the same folders as fragments.
 */
public class Hathway extends AppCompatActivity {
    /**
     * Brand name from the "brandname" extra; passed unchanged to every launched screen and every
     * pager fragment.
     */
    String Brand;
    /**
     * Raw list of asset folder names, in the order listAssetFolders returns them; button N reads
     * index N-1, so that order decides which folder each button opens.
     */
    ArrayList arrayList;
    /**
     * Hosts one FragmentRemoteType per folder once init has set the adapter; the arrow buttons
     * page through it.
     */
    ViewPager viewPager;
    AppCompatImageView ivNext, ivPrevious;
    int i;
    /**
     * Nine buttons whose positions map to list indexes 0 to 8, in declaration order.
     */
    AppCompatButton remoteone, two, three, four, five, six, seven, eight, nine;
    ScrollView scroll;
    /**
     * Layout container that receives the banner AdView at runtime.
     */
    private FrameLayout adContainerView;
    /**
     * Elapsed-realtime time in milliseconds of the last accepted tap, shared by the first eight
     * buttons, so a tap on one also blocks quick taps on the others.
     */
    private long mLastClickTime = 0;
    /**
     * Banner created in loadAdaptiveBanner; kept as a field so onDestroy can release the same
     * instance.
     */
    private AdView adView1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hathway);
// The banner is requested before the rest of the setup, so its load runs while the buttons and
// pager are still being built.
loadAdaptiveBanner();
        Help.FS(this);
        // Screen size in pixels is stored in Help's static fields before the setSize and setMargin
        // calls below run.
        Help.width = getResources().getDisplayMetrics().widthPixels;
        Help.height = getResources().getDisplayMetrics().heightPixels;

        this.scroll = findViewById(R.id.scroll);
        // A missing extra leaves Brand null, and that null is then handed to listAssetFolders.
        Brand = getIntent().getStringExtra("brandname");
        // Arrays.asList wraps the returned array, and copying it into a new ArrayList gives the
        // buttons a list they can index by position.
        arrayList = new ArrayList(Arrays.asList(RemoteSizeHelper.listAssetFolders(Brand, this)));

        remoteone = findViewById(R.id.remoteone);
        two = findViewById(R.id.remotetwo);
        three = findViewById(R.id.remotethree);
        four = findViewById(R.id.remotefour);
        five = findViewById(R.id.remotefive);
        six = findViewById(R.id.remotesix);
        seven = findViewById(R.id.remoteseven);
        eight = findViewById(R.id.remoteeight);
        nine = findViewById(R.id.remotenine);

        // Every button gets the same 600 by 160 arguments, so they all come out the same size.
        Help.setSize(remoteone, 600, 160, false);
        Help.setSize(two, 600, 160, false);
        Help.setSize(three, 600, 160, false);
        Help.setSize(four, 600, 160, false);
        Help.setSize(five, 600, 160, false);
        Help.setSize(six, 600, 160, false);
        Help.setSize(seven, 600, 160, false);
        Help.setSize(eight, 600, 160, false);
        Help.setSize(nine, 600, 160, false);
        // The first button gets a top margin of 170 and the rest 30 each; the last argument is
        // true only for the first two calls.
        Help.setMargin(remoteone, 0, 170, 0, 0, true);
        Help.setMargin(two, 0, 30, 0, 0, true);
        Help.setMargin(three, 0, 30, 0, 0, false);
        Help.setMargin(four, 0, 30, 0, 0, false);
        Help.setMargin(five, 0, 30, 0, 0, false);
        Help.setMargin(six, 0, 30, 0, 0, false);
        Help.setMargin(seven, 0, 30, 0, 0, false);
        Help.setMargin(eight, 0, 30, 0, 0, false);
        Help.setMargin(nine, 0, 30, 0, 0, false);
        // The scroll view gets a 50 top margin and a 170 bottom margin.
        Help.setMargin(scroll, 0, 50, 0, 170, false);

        // Flow for buttons one to eight: drop fast repeat taps, load an interstitial, then open
        // the screen for this button's folder on every outcome. Button one opens Hathwayone with
        // index 0.
        remoteone.setOnClickListener(
                v -> {
                    // Debounce: if the last accepted tap was at time T, a tap before T +
                    // Utils25.Const milliseconds returns here without loading anything.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                        return;
                    }
                // The time is stored before the ad request, so taps that come while the ad is
                // still loading are also dropped.
                mLastClickTime = SystemClock.elapsedRealtime();
                    // A new interstitial is loaded on every accepted tap, using the ad unit held
                    // in SplashActivity and the request that ConsentSDK builds for this activity.
                    InterstitialAd.load(Hathway.this, SplashActivity.hathway_allremoteintertiak, ConsentSDK.getAdRequest(Hathway.this), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The callback must be set before show() so the dismiss and
                            // show-failure events reach the navigation code.
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdShowedFullScreenContent() {

                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // The flag raised just before show() is lowered before the
                                    // next screen starts.
                                    OneSignalApplication.needToShow = false;
                                    Intent intent = new Intent(getApplicationContext(), Hathwayone.class);
                                    intent.putExtra("brandname", Brand);
                                    // Index 0 needs at least one folder for the brand; with an
                                    // empty list, get throws IndexOutOfBoundsException and nothing
                                    // is launched.
                                    intent.putExtra("remote", (String) arrayList.get(0));
                                    startActivity(intent);
                                }

                                // If the loaded ad cannot be shown, the user still goes on to the
                                // same screen with the same extras as after a dismissal.
                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    OneSignalApplication.needToShow = false;
                                    Intent intent = new Intent(getApplicationContext(), Hathwayone.class);
                                    intent.putExtra("brandname", Brand);
                                    intent.putExtra("remote", (String) arrayList.get(0));
                                    startActivity(intent);
                                }
                            });
                            // Raised only on the path where an ad is about to appear; both
                            // full-screen outcomes above set it back to false.
                            OneSignalApplication.needToShow = true;
                            // Navigation does not start here; it waits for one of the full-screen
                            // callbacks.
                            interstitialAd.show(Hathway.this);
                        }

                        // On a failed load no ad was shown and needToShow was never raised, so
                        // this path only navigates.
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Intent intent = new Intent(getApplicationContext(), Hathwayone.class);
                            intent.putExtra("brandname", Brand);
                            intent.putExtra("remote", (String) arrayList.get(0));
                            startActivity(intent);
                        }
                    });


                }
        );


        // Same flow as button one, opening Hathwaytwo with the folder at index 1, so it needs at
        // least two folders.
        two.setOnClickListener(
                v -> {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                        return;
                    }
               mLastClickTime = SystemClock.elapsedRealtime();

                    InterstitialAd.load(Hathway.this, SplashActivity.hathway_allremoteintertiak, ConsentSDK.getAdRequest(Hathway.this), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdShowedFullScreenContent() {

                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    OneSignalApplication.needToShow = false;
                                    Intent intent = new Intent(getApplicationContext(), Hathwaytwo.class);
                                    intent.putExtra("brandname", Brand);
                                    // Index 1 is the second folder name in the order
                                    // listAssetFolders returned.
                                    intent.putExtra("remote", (String) arrayList.get(1));
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    OneSignalApplication.needToShow = false;
                                    Intent intent = new Intent(getApplicationContext(), Hathwaytwo.class);
                                    intent.putExtra("brandname", Brand);
                                    intent.putExtra("remote", (String) arrayList.get(1));
                                    startActivity(intent);

                                }
                            });
                            OneSignalApplication.needToShow = true;
                            interstitialAd.show(Hathway.this);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Intent intent = new Intent(getApplicationContext(), Hathwaytwo.class);
                            intent.putExtra("brandname", Brand);
                            intent.putExtra("remote", (String) arrayList.get(1));
                            startActivity(intent);
                        }
                    });

                }
        );


        // Same flow, opening Hathwaythreee with the folder at index 2.
        three.setOnClickListener(
                v -> {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                        return;
                    }
                   mLastClickTime = SystemClock.elapsedRealtime();

                    InterstitialAd.load(Hathway.this, SplashActivity.hathway_allremoteintertiak, ConsentSDK.getAdRequest(Hathway.this), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdShowedFullScreenContent() {

                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    OneSignalApplication.needToShow = false;
                                    Intent intent = new Intent(getApplicationContext(), Hathwaythreee.class);
                                    intent.putExtra("brandname", Brand);
                                    intent.putExtra("remote", (String) arrayList.get(2));
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    OneSignalApplication.needToShow = false;
                                    Intent intent = new Intent(getApplicationContext(), Hathwaythreee.class);
                                    intent.putExtra("brandname", Brand);
                                    intent.putExtra("remote", (String) arrayList.get(2));
                                    startActivity(intent);

                                }
                            });
                            OneSignalApplication.needToShow = true;
                            interstitialAd.show(Hathway.this);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Intent intent = new Intent(getApplicationContext(), Hathwaythreee.class);
                            intent.putExtra("brandname", Brand);
                            intent.putExtra("remote", (String) arrayList.get(2));
                            startActivity(intent);
                        }
                    });

                }
        );


        // Same flow, opening Hathwayfour with the folder at index 3.
        four.setOnClickListener(
                v -> {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                        return;
                    }
                   mLastClickTime = SystemClock.elapsedRealtime();

                    InterstitialAd.load(Hathway.this, SplashActivity.hathway_allremoteintertiak, ConsentSDK.getAdRequest(Hathway.this), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdShowedFullScreenContent() {

                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    OneSignalApplication.needToShow = false;
                                    Intent intent = new Intent(getApplicationContext(), Hathwayfour.class);
                                    intent.putExtra("brandname", Brand);
                                    intent.putExtra("remote", (String) arrayList.get(3));
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    OneSignalApplication.needToShow = false;
                                    Intent intent = new Intent(getApplicationContext(), Hathwayfour.class);
                                    intent.putExtra("brandname", Brand);
                                    intent.putExtra("remote", (String) arrayList.get(3));
                                    startActivity(intent);

                                }
                            });
                            OneSignalApplication.needToShow = true;
                            interstitialAd.show(Hathway.this);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Intent intent = new Intent(getApplicationContext(), Hathwayfour.class);
                            intent.putExtra("brandname", Brand);
                            intent.putExtra("remote", (String) arrayList.get(3));
                            startActivity(intent);
                        }
                    });

                }
        );


        // Same flow, opening Hathwayfive with the folder at index 4.
        five.setOnClickListener(
                v -> {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                        return;
                    }
               mLastClickTime = SystemClock.elapsedRealtime();

                    InterstitialAd.load(Hathway.this, SplashActivity.hathway_allremoteintertiak, ConsentSDK.getAdRequest(Hathway.this), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdShowedFullScreenContent() {

                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    OneSignalApplication.needToShow = false;
                                    Intent intent = new Intent(getApplicationContext(), Hathwayfive.class);
                                    intent.putExtra("brandname", Brand);
                                    intent.putExtra("remote", (String) arrayList.get(4));
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    OneSignalApplication.needToShow = false;
                                    Intent intent = new Intent(getApplicationContext(), Hathwayfive.class);
                                    intent.putExtra("brandname", Brand);
                                    intent.putExtra("remote", (String) arrayList.get(4));
                                    startActivity(intent);

                                }
                            });
                            OneSignalApplication.needToShow = true;
                            interstitialAd.show(Hathway.this);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Intent intent = new Intent(getApplicationContext(), Hathwayfive.class);
                            intent.putExtra("brandname", Brand);
                            intent.putExtra("remote", (String) arrayList.get(4));
                            startActivity(intent);
                        }
                    });

                }
        );


        // Same flow, opening Hathwaysix with the folder at index 5.
        six.setOnClickListener(
                v -> {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                        return;
                    }
               mLastClickTime = SystemClock.elapsedRealtime();

                    InterstitialAd.load(Hathway.this, SplashActivity.hathway_allremoteintertiak, ConsentSDK.getAdRequest(Hathway.this), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdShowedFullScreenContent() {

                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    OneSignalApplication.needToShow = false;
                                    Intent intent = new Intent(getApplicationContext(), Hathwaysix.class);
                                    intent.putExtra("brandname", Brand);
                                    intent.putExtra("remote", (String) arrayList.get(5));
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    OneSignalApplication.needToShow = false;
                                    Intent intent = new Intent(getApplicationContext(), Hathwaysix.class);
                                    intent.putExtra("brandname", Brand);
                                    intent.putExtra("remote", (String) arrayList.get(5));
                                    startActivity(intent);

                                }
                            });
                            OneSignalApplication.needToShow = true;
                            interstitialAd.show(Hathway.this);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Intent intent = new Intent(getApplicationContext(), Hathwaysix.class);
                            intent.putExtra("brandname", Brand);
                            intent.putExtra("remote", (String) arrayList.get(5));
                            startActivity(intent);
                        }
                    });

                }
        );


        // Same flow, but the target is Dvb_seven from the shared activity package, with the folder
        // at index 6.
        seven.setOnClickListener(
                v -> {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                        return;
                    }
               mLastClickTime = SystemClock.elapsedRealtime();

                    InterstitialAd.load(Hathway.this, SplashActivity.hathway_allremoteintertiak, ConsentSDK.getAdRequest(Hathway.this), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdShowedFullScreenContent() {

                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    OneSignalApplication.needToShow = false;
                                    // Dvb_seven receives the same two extras, "brandname" and
                                    // "remote", as the Hathway-specific screens.
                                    Intent intent = new Intent(getApplicationContext(), Dvb_seven.class);
                                    intent.putExtra("brandname", Brand);
                                    intent.putExtra("remote", (String) arrayList.get(6));
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    OneSignalApplication.needToShow = false;
                                    Intent intent = new Intent(getApplicationContext(), Dvb_seven.class);
                                    intent.putExtra("brandname", Brand);
                                    intent.putExtra("remote", (String) arrayList.get(6));
                                    startActivity(intent);

                                }
                            });
                            OneSignalApplication.needToShow = true;
                            interstitialAd.show(Hathway.this);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Intent intent = new Intent(getApplicationContext(), Dvb_seven.class);
                            intent.putExtra("brandname", Brand);
                            intent.putExtra("remote", (String) arrayList.get(6));
                            startActivity(intent);
                        }
                    });

                }
        );


        // Same flow, opening Dvb_eight with the folder at index 7.
        eight.setOnClickListener(
                v -> {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                        return;
                    }
               mLastClickTime = SystemClock.elapsedRealtime();

                    InterstitialAd.load(Hathway.this, SplashActivity.hathway_allremoteintertiak, ConsentSDK.getAdRequest(Hathway.this), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdShowedFullScreenContent() {

                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    OneSignalApplication.needToShow = false;
                                    Intent intent = new Intent(getApplicationContext(), Dvb_eight.class);
                                    intent.putExtra("brandname", Brand);
                                    intent.putExtra("remote", (String) arrayList.get(7));
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    OneSignalApplication.needToShow = false;
                                    Intent intent = new Intent(getApplicationContext(), Dvb_eight.class);
                                    intent.putExtra("brandname", Brand);
                                    intent.putExtra("remote", (String) arrayList.get(7));
                                    startActivity(intent);

                                }
                            });
                            OneSignalApplication.needToShow = true;
                            interstitialAd.show(Hathway.this);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Intent intent = new Intent(getApplicationContext(), Dvb_eight.class);
                            intent.putExtra("brandname", Brand);
                            intent.putExtra("remote", (String) arrayList.get(7));
                            startActivity(intent);
                        }
                    });

                }
        );


        // The ninth button skips both the debounce check and the interstitial and opens Dvb_nine
        // straight away; it does not update mLastClickTime either.
        nine.setOnClickListener(
                v -> {

                    Intent intent = new Intent(getApplicationContext(), Dvb_nine.class);
                    intent.putExtra("brandname", Brand);
                    // Index 8 needs at least nine folders for the brand; with fewer, get throws
                    // IndexOutOfBoundsException on tap.
                    intent.putExtra("remote", (String) arrayList.get(8));
                    startActivity(intent);
                }
        );

        // The title is cleared before setSupportActionBar so the bar shows no text.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // A tap anywhere on the toolbar closes the activity, not only the navigation icon.
        toolbar.setOnClickListener(view -> {
            finish();
        });

        // The navigation icon also closes the activity directly instead of going through the
        // action bar's home handling.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        // getSupportActionBar can return null, so the up arrow is only enabled when a bar is
        // present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The pager has no adapter until init runs at the end of onCreate; the arrow listeners
        // below read it only when tapped.
        viewPager = findViewById(R.id.viewPager);
        ivNext = findViewById(R.id.ivNext);
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves forward one page unless the current index equals the folder count; for
                // example, with nine folders and page 3 showing, this selects page 4.
                viewPager.setCurrentItem(viewPager.getCurrentItem() == arrayList.size() ? viewPager.getCurrentItem() : viewPager.getCurrentItem() + 1);
            }
        });

        ivPrevious = findViewById(R.id.ivPrevious);
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves back one page and stays on page 0 when already at the first page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() == 0 ? viewPager.getCurrentItem() : viewPager.getCurrentItem() - 1);
            }
        });
        // Called last, after viewPager has been found, because init sets the adapter on it.
        init();
    }

    /**
     * Goes through onBackPressed, so a tap acts like the system back action.
     */
    public void back(View view) {
        onBackPressed();
    }

    /**
     * Builds one pager page per asset folder, in list order, and attaches them to viewPager.
     */
    private void init() {
        Brand = getIntent().getStringExtra("brandname");
        // Reassigns arrayList from the same extra, so the pager and the buttons index the same
        // folder order.
        arrayList = new ArrayList(Arrays.asList(RemoteSizeHelper.listAssetFolders(Brand, this)));
        // The adapter uses the activity's support FragmentManager, so the pages are activity-level
        // fragments.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // An empty folder list leaves the adapter with no pages.
        for (int i = 0; i < arrayList.size(); i++) {
            FragmentRemoteType fragment = new FragmentRemoteType();
            Bundle args = new Bundle();
            args.putInt("position", i);
            args.putString("brandname", Brand);
            // Each fragment receives its index, the brand and its folder name, matching the extras
            // a button would send for that index.
            args.putString("remote", (String) arrayList.get(i));
            fragment.setArguments(args);
            adapter.addFragment(fragment, "frag" + i);
        }

        // The adapter is set after every fragment has been added, so the pager gets the full page
        // count on first layout.
        viewPager.setAdapter(adapter);
    }



    /**
     * Creates the banner in code and places it in the container; the size must be set before
     * loadAd is called.
     */
    private void loadAdaptiveBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
        // The container is made visible here, whatever visibility the layout gives it.
        adContainerView.setVisibility(View.VISIBLE);
        adView1 = new AdView(this);
        adView1.setAdUnitId(SplashActivity.hathwaybanner );
        // The view is added to the container before it has a size; the size is assigned on the
        // next steps.
        adContainerView.addView(adView1);
        // The width comes from the full display metrics, so the banner is sized to the screen and
        // not to the container.
        AdSize adSize = getAdSize();
        adView1.setAdSize(adSize);
        // The request comes from ConsentSDK, the same source the interstitial loads use.
        adView1.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Returns an anchored adaptive banner size for the current orientation, using the screen width
     * converted from pixels to dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels are divided by density to get dp; for example, 1080 px at density 3.0 gives an ad
        // width of 360.
        int adWidth = (int) (widthPixels / density);

        // The adaptive size takes a width in dp, which is why the conversion above is needed.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }







    /**
     * The banner is released with the screen.
     */
    @Override
    protected void onDestroy() {
        // adView1 is set during onCreate by loadAdaptiveBanner, and it is destroyed before the
        // superclass teardown.
        adView1.destroy();
        super.onDestroy();
    }
}
