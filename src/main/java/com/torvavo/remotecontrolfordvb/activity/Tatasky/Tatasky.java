/*
 * Shows one brand's nine remote buttons and a swipeable pager, both filled from the folder names
 * that RemoteSizeHelper.listAssetFolders returns for the "brandname" intent extra. onCreate sizes
 * and spaces the buttons, starts an adaptive banner, wires each button, sets up the toolbar, then
 * builds the pager in init. An accepted button tap loads an interstitial and opens one of Dvb_one
 * to Dvb_nine with the brand and the folder at the matching list index, whether the ad is
 * dismissed, fails to show or fails to load. One shared timestamp debounces every button and
 * back(), and OneSignalApplication.needToShow is true only from just before an interstitial is
 * shown until it closes or fails to show. onDestroy releases the banner created in onCreate.
 */
package com.torvavo.remotecontrolfordvb.activity.Tatasky;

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
import com.torvavo.remotecontrolfordvb.activity.Dvb_five;
import com.torvavo.remotecontrolfordvb.activity.Dvb_four;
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

/**
 * Activity started with a "brandname" string extra, which is read twice, once in onCreate and once
 * in init, and passed to listAssetFolders each time to get the remote list.
 */
public class Tatasky extends AppCompatActivity {

    //for adaptive banner
    private AdView adView1;
    /**
     * Layout container for the banner; the AdView itself is created in code and added here in
     * loadAdaptiveBanner.
     */
    private FrameLayout adContainerView;

    /**
     * SystemClock.elapsedRealtime of the last accepted tap, in milliseconds. All nine buttons and
     * back() share it, so a tap on any of them also blocks the others until Utils25.Const
     * milliseconds have passed.
     */
    private long mLastClickTime = 0;
    ScrollView scroll;
    AppCompatImageView ivPrevious, ivNext;
    ViewPager viewPager;
    /**
     * Brand read from the launching intent; it is passed on under the same "brandname" key to
     * every remote activity and pager fragment.
     */
    String Brand;
    int i;
    /**
     * Raw list of folder names, so each entry is cast to String when read. Index k is the remote
     * opened by the (k+1)th button and shown on pager page k.
     */
    ArrayList arrayList;

    /**
     * Each button maps to the list index one below its ordinal and to the Dvb_ activity of the
     * same ordinal, e.g. seven opens Dvb_seven with arrayList.get(6).
     */
    AppCompatButton remoteone, two, three, four, five, six, seven, eight, nine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tatasky);
        Help.FS(Tatasky.this);
        // Screen pixel width and height go into Help's static fields before any of the
        // Help.setSize or Help.setMargin calls below run.
        Help.width = getResources().getDisplayMetrics().widthPixels;
        Help.height = getResources().getDisplayMetrics().heightPixels;

        scroll = findViewById(R.id.scroll);
        // loadAd is asynchronous, so the banner request starts here and proceeds while the rest of
        // onCreate wires the buttons and pager.
        loadAdaptiveBanner();


        Brand = getIntent().getStringExtra("brandname");
        // Arrays.asList only wraps the returned array in a fixed-size view; copying it into a new
        // ArrayList gives a separate list. The array order decides which folder each button index
        // opens.
        arrayList = new ArrayList(Arrays.asList(RemoteSizeHelper.listAssetFolders(Brand, Tatasky.this)));


        remoteone = findViewById(R.id.remoteone);
        two = findViewById(R.id.remotetwo);
        three = findViewById(R.id.remotethree);
        four = findViewById(R.id.remotefour);
        five = findViewById(R.id.remotefive);
        six = findViewById(R.id.remotesix);
        seven = findViewById(R.id.remoteseven);
        eight = findViewById(R.id.remoteeight);
        nine = findViewById(R.id.remotenine);

        // Every button gets the same 600 by 160 arguments, so the column of buttons is uniform.
        Help.setSize(remoteone, 600, 160, false);
        Help.setSize(two, 600, 160, false);
        Help.setSize(three, 600, 160, false);
        Help.setSize(four, 600, 160, false);
        Help.setSize(five, 600, 160, false);
        Help.setSize(six, 600, 160, false);
        Help.setSize(seven, 600, 160, false);
        Help.setSize(eight, 600, 160, false);
        Help.setSize(nine, 600, 160, false);

        // Only the first button has the larger 170 top offset, and the others use 30 as the gap
        // between buttons. The last flag is true for the first two buttons and false for the
        // remaining seven.
        Help.setMargin(remoteone, 0, 170, 0, 0, true);
        Help.setMargin(two, 0, 30, 0, 0, true);
        Help.setMargin(three, 0, 30, 0, 0, false);
        Help.setMargin(four, 0, 30, 0, 0, false);
        Help.setMargin(five, 0, 30, 0, 0, false);
        Help.setMargin(six, 0, 30, 0, 0, false);
        Help.setMargin(seven, 0, 30, 0, 0, false);
        Help.setMargin(eight, 0, 30, 0, 0, false);
        Help.setMargin(nine, 0, 30, 0, 0, false);

        // The scroll view gets 50 on top and 170 at the bottom, the same 170 that the first button
        // gets as its top offset.
        Help.setMargin(scroll, 0, 50, 0, 170, false);

        // Every accepted tap starts a fresh interstitial load, and navigation happens only inside
        // the ad callbacks. The remote screen therefore opens after the ad is dismissed, or as
        // soon as loading or showing fails.
        remoteone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too soon after the last accepted one are dropped. For example,
                // with the last accepted tap at 10000 ms, a tap at 10000 + Const - 1 gives a
                // difference below Const and returns here.
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                // The timestamp changes only after the check passes, so the window is measured
                // from the last accepted tap, not from the latest rejected one.
                mLastClickTime = SystemClock.elapsedRealtime();

                // InterstitialAd.load returns at once and reports later through this callback. The
                // unit id is the static field on SplashActivity, the request is built by
                // ConsentSDK.getAdRequest, and no loaded ad is kept between taps.
                InterstitialAd.load(Tatasky.this, SplashActivity.tatasky_allremoteintertiak, ConsentSDK.getAdRequest(Tatasky.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The full-screen callback is attached before show, so dismissal and show
                        // failure are both caught and lead to the same navigation.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // needToShow goes back to false as the ad closes, undoing the true
                                // that was set just before show.
                                OneSignalApplication.needToShow = false;
                                // The intent is built with the application context but started
                                // through this activity's startActivity, so it opens in the
                                // current task without extra flags.
                                Intent n = new Intent(getApplicationContext(), Dvb_one.class);
                                n.putExtra("brandname", Brand);
                                // Index 0 needs at least one folder in the list; ArrayList.get
                                // throws IndexOutOfBoundsException on an empty list.
                                n.putExtra("remote", (String) arrayList.get(0));
                                startActivity(n);
                            }

                            // A show failure follows the same path as dismissal, so the user still
                            // reaches Dvb_one and the flag is cleared.
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                OneSignalApplication.needToShow = false;
                                Intent n = new Intent(getApplicationContext(), Dvb_one.class);
                                n.putExtra("brandname", Brand);
                                n.putExtra("remote", (String) arrayList.get(0));
                                startActivity(n);
                            }

                            // Nothing is done when the ad appears, because needToShow was already
                            // set to true before show.
                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        // Set before show, so the flag is already true when the full-screen ad
                        // takes over. Only the dismiss and show-failure callbacks reset it.
                        OneSignalApplication.needToShow = true;
                        // show is called as soon as the ad loads, so the ad appears after the load
                        // delay rather than at the moment of the tap.
                        interstitialAd.show(Tatasky.this);


                    }

                    // When loading fails, the activity opens directly. needToShow is not touched
                    // on this path because nothing set it to true.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intent n = new Intent(getApplicationContext(), Dvb_one.class);
                        n.putExtra("brandname", Brand);
                        n.putExtra("remote", (String) arrayList.get(0));
                        startActivity(n);

                    }
                });
            }
        });

        // Same flow as the first button, opening Dvb_two with arrayList index 1.
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because the timestamp is shared, a tap here within Const of an accepted tap on
                // the first button is also dropped.
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(Tatasky.this, SplashActivity.tatasky_allremoteintertiak, ConsentSDK.getAdRequest(Tatasky.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;
                                Intent n = new Intent(getApplicationContext(), Dvb_two.class);
                                n.putExtra("brandname", Brand);
                                // Index 1 needs at least two folders in the list before this
                                // button can open its remote.
                                n.putExtra("remote", (String) arrayList.get(1));
                                startActivity(n);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                OneSignalApplication.needToShow = false;
                                Intent n = new Intent(getApplicationContext(), Dvb_two.class);
                                n.putExtra("brandname", Brand);
                                n.putExtra("remote", (String) arrayList.get(1));
                                startActivity(n);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        OneSignalApplication.needToShow = true;
                        interstitialAd.show(Tatasky.this);


                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intent n = new Intent(getApplicationContext(), Dvb_two.class);
                        n.putExtra("brandname", Brand);
                        n.putExtra("remote", (String) arrayList.get(1));
                        startActivity(n);

                    }
                });
            }
        });

        // Same flow as the first button, opening Dvb_three with arrayList index 2.
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                InterstitialAd.load(Tatasky.this, SplashActivity.tatasky_allremoteintertiak, ConsentSDK.getAdRequest(Tatasky.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;
                                Intent n = new Intent(getApplicationContext(), Dvb_three.class);
                                n.putExtra("brandname", Brand);
                                // Index 2 needs at least three entries in arrayList.
                                n.putExtra("remote", (String) arrayList.get(2));
                                startActivity(n);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                OneSignalApplication.needToShow = false;
                                Intent n = new Intent(getApplicationContext(), Dvb_three.class);
                                n.putExtra("brandname", Brand);
                                n.putExtra("remote", (String) arrayList.get(2));
                                startActivity(n);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        OneSignalApplication.needToShow = true;
                        interstitialAd.show(Tatasky.this);


                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intent n = new Intent(getApplicationContext(), Dvb_three.class);
                        n.putExtra("brandname", Brand);
                        n.putExtra("remote", (String) arrayList.get(2));
                        startActivity(n);

                    }
                });
            }
        });

        // Same flow as the first button, opening Dvb_four with arrayList index 3.
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(Tatasky.this, SplashActivity.tatasky_allremoteintertiak, ConsentSDK.getAdRequest(Tatasky.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;
                                Intent n = new Intent(getApplicationContext(), Dvb_four.class);
                                n.putExtra("brandname", Brand);
                                // Index 3 needs at least four entries in arrayList.
                                n.putExtra("remote", (String) arrayList.get(3));
                                startActivity(n);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                OneSignalApplication.needToShow = false;
                                Intent n = new Intent(getApplicationContext(), Dvb_four.class);
                                n.putExtra("brandname", Brand);
                                n.putExtra("remote", (String) arrayList.get(3));
                                startActivity(n);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        OneSignalApplication.needToShow = true;
                        interstitialAd.show(Tatasky.this);


                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intent n = new Intent(getApplicationContext(), Dvb_four.class);
                        n.putExtra("brandname", Brand);
                        n.putExtra("remote", (String) arrayList.get(3));
                        startActivity(n);

                    }
                });
            }
        });

        // Same flow as the first button, opening Dvb_five with arrayList index 4.
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(Tatasky.this, SplashActivity.tatasky_allremoteintertiak, ConsentSDK.getAdRequest(Tatasky.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;
                                Intent n = new Intent(getApplicationContext(), Dvb_five.class);
                                n.putExtra("brandname", Brand);
                                n.putExtra("remote", (String) arrayList.get(4));
                                startActivity(n);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                OneSignalApplication.needToShow = false;
                                Intent n = new Intent(getApplicationContext(), Dvb_five.class);
                                n.putExtra("brandname", Brand);
                                n.putExtra("remote", (String) arrayList.get(4));
                                startActivity(n);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        OneSignalApplication.needToShow = true;
                        interstitialAd.show(Tatasky.this);


                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intent n = new Intent(getApplicationContext(), Dvb_five.class);
                        n.putExtra("brandname", Brand);
                        n.putExtra("remote", (String) arrayList.get(4));
                        startActivity(n);

                    }
                });
            }
        });

        // Same flow as the first button, opening Dvb_six with arrayList index 5.
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(Tatasky.this, SplashActivity.tatasky_allremoteintertiak, ConsentSDK.getAdRequest(Tatasky.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;
                                Intent n = new Intent(getApplicationContext(), Dvb_six.class);
                                n.putExtra("brandname", Brand);
                                n.putExtra("remote", (String) arrayList.get(5));
                                startActivity(n);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                OneSignalApplication.needToShow = false;
                                Intent n = new Intent(getApplicationContext(), Dvb_six.class);
                                n.putExtra("brandname", Brand);
                                n.putExtra("remote", (String) arrayList.get(5));
                                startActivity(n);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        OneSignalApplication.needToShow = true;
                        interstitialAd.show(Tatasky.this);


                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intent n = new Intent(getApplicationContext(), Dvb_six.class);
                        n.putExtra("brandname", Brand);
                        n.putExtra("remote", (String) arrayList.get(5));
                        startActivity(n);

                    }
                });
            }
        });

        // Same flow as the first button, opening Dvb_seven with arrayList index 6.
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(Tatasky.this, SplashActivity.tatasky_allremoteintertiak, ConsentSDK.getAdRequest(Tatasky.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;
                                Intent n = new Intent(getApplicationContext(), Dvb_seven.class);
                                n.putExtra("brandname", Brand);
                                // Index 6 needs at least seven entries in arrayList.
                                n.putExtra("remote", (String) arrayList.get(6));
                                startActivity(n);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                OneSignalApplication.needToShow = false;
                                Intent n = new Intent(getApplicationContext(), Dvb_seven.class);
                                n.putExtra("brandname", Brand);
                                n.putExtra("remote", (String) arrayList.get(6));
                                startActivity(n);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        OneSignalApplication.needToShow = true;
                        interstitialAd.show(Tatasky.this);


                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intent n = new Intent(getApplicationContext(), Dvb_seven.class);
                        n.putExtra("brandname", Brand);
                        n.putExtra("remote", (String) arrayList.get(6));
                        startActivity(n);

                    }
                });
            }
        });

        // Same flow as the first button, opening Dvb_eight with arrayList index 7.
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(Tatasky.this, SplashActivity.tatasky_allremoteintertiak, ConsentSDK.getAdRequest(Tatasky.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;
                                Intent n = new Intent(getApplicationContext(), Dvb_eight.class);
                                n.putExtra("brandname", Brand);
                                n.putExtra("remote", (String) arrayList.get(7));
                                startActivity(n);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                OneSignalApplication.needToShow = false;
                                Intent n = new Intent(getApplicationContext(), Dvb_eight.class);
                                n.putExtra("brandname", Brand);
                                n.putExtra("remote", (String) arrayList.get(7));
                                startActivity(n);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        OneSignalApplication.needToShow = true;
                        interstitialAd.show(Tatasky.this);


                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intent n = new Intent(getApplicationContext(), Dvb_eight.class);
                        n.putExtra("brandname", Brand);
                        n.putExtra("remote", (String) arrayList.get(7));
                        startActivity(n);

                    }
                });
            }
        });

        // Same flow as the first button, opening Dvb_nine with arrayList index 8.
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(Tatasky.this, SplashActivity.tatasky_allremoteintertiak, ConsentSDK.getAdRequest(Tatasky.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;
                                Intent n = new Intent(getApplicationContext(), Dvb_nine.class);
                                n.putExtra("brandname", Brand);
                                // Index 8 is the highest one any button reads, so every button
                                // opens without an IndexOutOfBoundsException only when the brand
                                // has at least nine folders.
                                n.putExtra("remote", (String) arrayList.get(8));
                                startActivity(n);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                OneSignalApplication.needToShow = false;
                                Intent n = new Intent(getApplicationContext(), Dvb_nine.class);
                                n.putExtra("brandname", Brand);
                                n.putExtra("remote", (String) arrayList.get(8));
                                startActivity(n);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        OneSignalApplication.needToShow = true;
                        interstitialAd.show(Tatasky.this);


                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intent n = new Intent(getApplicationContext(), Dvb_nine.class);
                        n.putExtra("brandname", Brand);
                        n.putExtra("remote", (String) arrayList.get(8));
                        startActivity(n);

                    }
                });
            }
        });


        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title is cleared before the toolbar becomes the support action bar, so the bar shows
        // no title text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // A tap anywhere on the toolbar and a tap on its navigation icon both call finish and
        // close this screen, without the debounce that back() uses.
        toolbar.setOnClickListener(view -> finish());
        toolbar.setNavigationOnClickListener(view -> finish());
        // getSupportActionBar is null-checked before the up arrow is enabled. That arrow is the
        // navigation icon the listener above handles.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        viewPager = findViewById(R.id.viewPager);
        // init runs last because it sets the adapter on viewPager, which is assigned on the line
        // above.
        init();
    }

    /**
     * Takes a View so it matches a click-handler signature. It applies the same shared debounce as
     * the buttons, then defers to onBackPressed.
     */
    public void back(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        onBackPressed();
    }

    /**
     * Builds one FragmentRemoteType per folder and hands them all to the pager. The page count
     * equals arrayList.size(), so an empty folder list gives an empty pager.
     */
    private void init() {

        // The adapter is given this activity's support fragment manager to hold the page
        // fragments.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // Brand and arrayList are read again from the same extra and helper, replacing the values
        // set in onCreate. The button listeners read these fields when tapped, so they use this
        // newer list.
        Brand = getIntent().getStringExtra("brandname");
        arrayList = new ArrayList(Arrays.asList(RemoteSizeHelper.listAssetFolders(Brand, Tatasky.this)));

        // Pages follow list order, so page 0 shows the same folder that the first button opens.
        for (int i = 0; i < arrayList.size(); i++) {
            FragmentRemoteType fragment = new FragmentRemoteType();
            Bundle bundle = new Bundle();
            // Each fragment gets its index plus the same "brandname" and "remote" keys that the
            // button intents use, so a page and its button describe the same remote.
            bundle.putInt("position", i);
            bundle.putString("brandname", Brand);
            bundle.putString("remote", (String) arrayList.get(i));
            fragment.setArguments(bundle);
            // Page titles are "frag" followed by the index, e.g. frag0, frag1, frag2.
            adapter.addFragment(fragment, "frag" + i);
        }
        // The adapter is attached only after every fragment has been added, so the pager sees the
        // full list when it first lays out.
        viewPager.setAdapter(adapter);

    }

    /**
     * Creates the banner in code, adds it to the container, sizes it to the screen width and then
     * requests an ad. AdMob needs the ad unit and size set before loadAd, so the request comes
     * last.
     */
    private void loadAdaptiveBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
        // The container is made visible here, whatever visibility the layout gives it.
        adContainerView.setVisibility(View.VISIBLE);
        adView1 = new AdView(this);
        // The banner unit id is the static field on SplashActivity.
        adView1.setAdUnitId(SplashActivity.tataskybanner);

        // The view joins the container before loading, so the ad appears in place when the
        // response arrives.
        adContainerView.addView(adView1);

        // The size depends on the width worked out in getAdSize and is applied once, in onCreate.
        AdSize adSize = getAdSize();
        adView1.setAdSize(adSize);

        // Request the ad.
        adView1.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Converts the window width from pixels to density-independent units, which is the width
     * AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize takes.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The cast truncates toward zero: a 1080 px wide display at density 2.625 gives 411.43, so
        // adWidth is 411.
        int adWidth = (int) (widthPixels / density);
        // The returned banner size suits the orientation at the time of the call.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }



    /**
     * The banner is released with the screen.
     */
    @Override
    protected void onDestroy() {
        // adView1 is assigned in loadAdaptiveBanner during onCreate, so it is set here whenever
        // onCreate got that far. The banner is destroyed before super.onDestroy runs.
        adView1.destroy();
        super.onDestroy();
    }
}
