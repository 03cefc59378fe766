/*
 * Shows the remote-control choices for one brand in two ways: a column of nine buttons, and a
 * swipeable ViewPager. The pager has one FragmentRemoteType page for each asset folder that
 * RemoteSizeHelper lists for the brand named in the "brandname" intent extra. A tap on button n
 * loads an interstitial ad. When that ad is dismissed, fails to show or fails to load, the
 * matching remote activity starts with the brand and entry n-1 of the folder list as extras. All
 * button taps and back() share one timestamp that throttles repeated clicks. An adaptive banner is
 * built right after the layout is set and released in onDestroy.
 */
package com.torvavo.remotecontrolfordvb.activity.sitidigital;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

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
import com.torvavo.remotecontrolfordvb.activity.FragmentRemoteType;
import com.torvavo.remotecontrolfordvb.activity.SplashActivity;
import com.torvavo.remotecontrolfordvb.activity.Utils25;
import com.torvavo.remotecontrolfordvb.activity.ViewPagerAdapter;
import com.torvavo.remotecontrolfordvb.onesignal.OneSignalApplication;
import com.torvavo.remotecontrolfordvb.remote.RemoteSizeHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class SItiDigitalremote extends AppCompatActivity {

    /**
     * Filled by init with one fragment per asset folder; the two arrow images move it one page at
     * a time.
     */
    ViewPager viewPager;
    /**
     * Arrow images that step the pager back and forward; neither wraps around from the last page
     * to the first or the reverse.
     */
    AppCompatImageView ivPrevious, ivNext;
    /**
     * The nine remote buttons; each handler reads a fixed index of arrayList, from 0 for remoteone
     * up to 8 for nine.
     */
    AppCompatButton remoteone, two, three, four, five, six, seven, eight, nine;
    /**
     * Read from the launching intent's "brandname" extra and forwarded unchanged to every remote
     * screen and pager fragment; getStringExtra gives null when the extra is absent.
     */
    String Brand;
    /**
     * Only its top margin is set in code.
     */
    ScrollView scroll;
    /**
     * Raw-typed list of folder names, copied out of the array from
     * RemoteSizeHelper.listAssetFolders into a growable ArrayList rather than kept as a fixed-size
     * Arrays.asList view. Elements are cast back to String wherever they are read, and list order
     * decides which folder each button and page receives.
     */
    ArrayList arrayList;
    int i;
    /**
     * Created in loadAdaptiveBanner during onCreate and destroyed in onDestroy.
     */
    private AdView adView1;
    private FrameLayout adContainerView;
    /**
     * Elapsed-realtime milliseconds of the last accepted tap, shared by all nine buttons and
     * back(). Starting at zero lets the first tap through once the device has been up longer than
     * Utils25.Const milliseconds.
     */
    private long mLastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must come before loadAdaptiveBanner and every findViewById below, since they all look
        // views up in this layout.
        setContentView(R.layout.sitidigital);
        loadAdaptiveBanner();

        scroll = findViewById(R.id.scroll);

        Help.FS(SItiDigitalremote.this);
        // The display's pixel width and height go into static fields on Help before any of the
        // sizing and margin calls below run.
        Help.width = getResources().getDisplayMetrics().widthPixels;
        Help.height = getResources().getDisplayMetrics().heightPixels;

        // init repeats this read and rebuilds both Brand and arrayList from the same intent.
        Brand = getIntent().getStringExtra("brandname");

        // Filled here so the list exists before any click handler can fire. Handlers read the
        // field at click time, so they see the list that init assigns later.
        arrayList = new ArrayList<>(Arrays.asList(RemoteSizeHelper.listAssetFolders(Brand, SItiDigitalremote.this)));

        remoteone = findViewById(R.id.remoteone);
        two = findViewById(R.id.remotetwo);
        three = findViewById(R.id.remotethree);
        four = findViewById(R.id.remotefour);
        five = findViewById(R.id.remotefive);
        six = findViewById(R.id.remotesix);
        seven = findViewById(R.id.remoteseven);
        eight = findViewById(R.id.remoteeight);
        nine = findViewById(R.id.remotenine);

        // All nine buttons get identical size arguments.
        Help.setSize(remoteone, 600, 160, false);
        Help.setSize(two, 600, 160, false);
        Help.setSize(three, 600, 160, false);
        Help.setSize(four, 600, 160, false);
        Help.setSize(five, 600, 160, false);
        Help.setSize(six, 600, 160, false);
        Help.setSize(seven, 600, 160, false);
        Help.setSize(eight, 600, 160, false);
        Help.setSize(nine, 600, 160, false);

        // Only the first button gets the larger top offset; the others are each spaced by the same
        // smaller gap.
        Help.setMargin(remoteone, 0, 170, 0, 0, true);
        Help.setMargin(two, 0, 30, 0, 0, true);
        Help.setMargin(three, 0, 30, 0, 0, false);
        Help.setMargin(four, 0, 30, 0, 0, false);
        Help.setMargin(five, 0, 30, 0, 0, false);
        Help.setMargin(six, 0, 30, 0, 0, false);
        Help.setMargin(seven, 0, 30, 0, 0, false);
        Help.setMargin(eight, 0, 30, 0, 0, false);
        Help.setMargin(nine, 0, 30, 0, 0, false);
        // The scroll view's own top offset is applied after the buttons are laid out.
        Help.setMargin(scroll, 0, 50, 0, 0, false);

        // Every button handler follows one pattern: throttle, load a fresh interstitial, then open
        // the target screen from whichever callback ends the ad flow. Only the target class and
        // the list index change between the nine copies.
        remoteone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap arriving less than Utils25.Const milliseconds after the last accepted one
                // is dropped before any ad request is made. This applies to taps on any button and
                // to back(). For example, with taps at 10,000 ms and at 10,000 + Const - 1 ms,
                // only the first starts a load.
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                // Stamped before the asynchronous load starts, so further taps during the load are
                // also dropped inside the window.
                mLastClickTime = SystemClock.elapsedRealtime();
                // A new request is made on each accepted tap and no ad is kept between taps.
                // Navigation therefore waits until this load succeeds or fails. The request object
                // comes from ConsentSDK, as it does for the banner.
                InterstitialAd.load(SItiDigitalremote.this, SplashActivity.sitidigital_allremoteintertiak, ConsentSDK.getAdRequest(SItiDigitalremote.this),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // Callbacks are attached before show() so the dismiss and
                                // show-failure events reach this object; both lead to the same
                                // destination.
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Cleared on both exit paths, so the flag set just before
                                        // show() stays true only while this ad flow is open.
                                        OneSignalApplication.needToShow = false;
                                        // Destination for the first button, given the brand and
                                        // folder entry 0.
                                        Intent intent = new Intent(getApplicationContext(), Sitione.class);
                                        intent.putExtra("brandname", Brand);
                                        intent.putExtra("remote", (String) arrayList.get(0));
                                        startActivity(intent);
                                    }

                                    // Nothing happens when the ad appears; navigation waits for
                                    // the ad to be dismissed, so the remote screen opens only
                                    // after the ad closes.
                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        OneSignalApplication.needToShow = false;
                                        Intent intent = new Intent(getApplicationContext(), Sitione.class);
                                        intent.putExtra("brandname", Brand);
                                        // Same extras as the show-failure path, so the destination
                                        // cannot tell which way the ad flow ended.
                                        intent.putExtra("remote", (String) arrayList.get(0));
                                        startActivity(intent);
                                    }
                                });
                                // Set true immediately before show() and reset to false by both
                                // full-screen callbacks above.
                                OneSignalApplication.needToShow = true;
                                // The activity is passed as the host for the full-screen ad.
                                interstitialAd.show(SItiDigitalremote.this);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // On a load failure the remote screen opens at once; needToShow is
                                // left unchanged because no ad was shown.
                                Intent intent = new Intent(getApplicationContext(), Sitione.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(0));
                                startActivity(intent);
                            }
                        });
            }
        });

        // Same flow as the first button, opening Sititwo with folder entry 1.
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(SItiDigitalremote.this, SplashActivity.sitidigital_allremoteintertiak, ConsentSDK.getAdRequest(SItiDigitalremote.this),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {

                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        OneSignalApplication.needToShow = false;
                                        Intent intent = new Intent(getApplicationContext(), Sititwo.class);
                                        intent.putExtra("brandname", Brand);
                                        // Index 1 pairs this button with the second folder name in
                                        // list order.
                                        intent.putExtra("remote", (String) arrayList.get(1));
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        OneSignalApplication.needToShow = false;
                                        Intent intent = new Intent(getApplicationContext(), Sititwo.class);
                                        intent.putExtra("brandname", Brand);
                                        intent.putExtra("remote", (String) arrayList.get(1));
                                        startActivity(intent);
                                    }
                                });
                                OneSignalApplication.needToShow = true;
                                interstitialAd.show(SItiDigitalremote.this);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Intent intent = new Intent(getApplicationContext(), Sititwo.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(1));
                                startActivity(intent);
                            }
                        });
            }
        });


        // Same flow, opening Sitithree with folder entry 2.
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(SItiDigitalremote.this, SplashActivity.sitidigital_allremoteintertiak, ConsentSDK.getAdRequest(SItiDigitalremote.this),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        OneSignalApplication.needToShow = false;
                                        Intent intent = new Intent(getApplicationContext(), Sitithree.class);
                                        intent.putExtra("brandname", Brand);
                                        intent.putExtra("remote", (String) arrayList.get(2));
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        OneSignalApplication.needToShow = false;
                                        Intent intent = new Intent(getApplicationContext(), Sitithree.class);
                                        intent.putExtra("brandname", Brand);
                                        intent.putExtra("remote", (String) arrayList.get(2));
                                        startActivity(intent);
                                    }
                                });
                                OneSignalApplication.needToShow = true;
                                interstitialAd.show(SItiDigitalremote.this);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Intent intent = new Intent(getApplicationContext(), Sitithree.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(2));
                                startActivity(intent);
                            }
                        });
            }
        });

        // Same flow, opening Sitifour with folder entry 3.
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(SItiDigitalremote.this, SplashActivity.sitidigital_allremoteintertiak, ConsentSDK.getAdRequest(SItiDigitalremote.this),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        OneSignalApplication.needToShow = false;
                                        Intent intent = new Intent(getApplicationContext(), Sitifour.class);
                                        intent.putExtra("brandname", Brand);
                                        intent.putExtra("remote", (String) arrayList.get(3));
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        OneSignalApplication.needToShow = false;
                                        Intent intent = new Intent(getApplicationContext(), Sitifour.class);
                                        intent.putExtra("brandname", Brand);
                                        intent.putExtra("remote", (String) arrayList.get(3));
                                        startActivity(intent);
                                    }
                                });
                                OneSignalApplication.needToShow = true;
                                interstitialAd.show(SItiDigitalremote.this);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Intent intent = new Intent(getApplicationContext(), Sitifour.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(3));
                                startActivity(intent);
                            }
                        });
            }
        });

        // Same flow, opening Sitifive with folder entry 4.
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(SItiDigitalremote.this, SplashActivity.sitidigital_allremoteintertiak, ConsentSDK.getAdRequest(SItiDigitalremote.this),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        OneSignalApplication.needToShow = false;
                                        Intent intent = new Intent(getApplicationContext(), Sitifive.class);
                                        intent.putExtra("brandname", Brand);
                                        intent.putExtra("remote", (String) arrayList.get(4));
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        OneSignalApplication.needToShow = false;
                                        Intent intent = new Intent(getApplicationContext(), Sitifive.class);
                                        intent.putExtra("brandname", Brand);
                                        intent.putExtra("remote", (String) arrayList.get(4));
                                        startActivity(intent);
                                    }
                                });
                                OneSignalApplication.needToShow = true;
                                interstitialAd.show(SItiDigitalremote.this);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Intent intent = new Intent(getApplicationContext(), Sitifive.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(4));
                                startActivity(intent);
                            }
                        });
            }
        });

        // Same flow, opening Sitisix with folder entry 5.
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(SItiDigitalremote.this, SplashActivity.sitidigital_allremoteintertiak, ConsentSDK.getAdRequest(SItiDigitalremote.this),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        OneSignalApplication.needToShow = false;
                                        Intent intent = new Intent(getApplicationContext(), Sitisix.class);
                                        intent.putExtra("brandname", Brand);
                                        intent.putExtra("remote", (String) arrayList.get(5));
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        OneSignalApplication.needToShow = false;
                                        Intent intent = new Intent(getApplicationContext(), Sitisix.class);
                                        intent.putExtra("brandname", Brand);
                                        intent.putExtra("remote", (String) arrayList.get(5));
                                        startActivity(intent);
                                    }
                                });
                                OneSignalApplication.needToShow = true;
                                interstitialAd.show(SItiDigitalremote.this);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Intent intent = new Intent(getApplicationContext(), Sitisix.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(5));
                                startActivity(intent);
                            }
                        });
            }
        });

        // Same flow, opening Sitiseven with folder entry 6.
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(SItiDigitalremote.this, SplashActivity.sitidigital_allremoteintertiak, ConsentSDK.getAdRequest(SItiDigitalremote.this),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        OneSignalApplication.needToShow = false;
                                        Intent intent = new Intent(getApplicationContext(), Sitiseven.class);
                                        intent.putExtra("brandname", Brand);
                                        intent.putExtra("remote", (String) arrayList.get(6));
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        OneSignalApplication.needToShow = false;
                                        Intent intent = new Intent(getApplicationContext(), Sitiseven.class);
                                        intent.putExtra("brandname", Brand);
                                        intent.putExtra("remote", (String) arrayList.get(6));
                                        startActivity(intent);
                                    }
                                });
                                OneSignalApplication.needToShow = true;
                                interstitialAd.show(SItiDigitalremote.this);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Intent intent = new Intent(getApplicationContext(), Sitiseven.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(6));
                                startActivity(intent);
                            }
                        });
            }
        });

        // Same flow, but the eighth and ninth buttons open Dvb_eight and Dvb_nine from the parent
        // activity package rather than a screen from this package; this one uses folder entry 7.
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(SItiDigitalremote.this, SplashActivity.sitidigital_allremoteintertiak, ConsentSDK.getAdRequest(SItiDigitalremote.this),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        OneSignalApplication.needToShow = false;
                                        Intent intent = new Intent(getApplicationContext(), Dvb_eight.class);
                                        intent.putExtra("brandname", Brand);
                                        intent.putExtra("remote", (String) arrayList.get(7));
                                        startActivity(intent);
                                    }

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
                                });
                                OneSignalApplication.needToShow = true;
                                interstitialAd.show(SItiDigitalremote.this);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Intent intent = new Intent(getApplicationContext(), Dvb_eight.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(7));
                                startActivity(intent);
                            }
                        });
            }
        });

        // Same flow, opening Dvb_nine with folder entry 8, the highest index any button reads.
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(SItiDigitalremote.this, SplashActivity.sitidigital_allremoteintertiak, ConsentSDK.getAdRequest(SItiDigitalremote.this),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        OneSignalApplication.needToShow = false;
                                        Intent intent = new Intent(getApplicationContext(), Dvb_nine.class);
                                        intent.putExtra("brandname", Brand);
                                        intent.putExtra("remote", (String) arrayList.get(8));
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        OneSignalApplication.needToShow = false;
                                        Intent intent = new Intent(getApplicationContext(), Dvb_nine.class);
                                        intent.putExtra("brandname", Brand);
                                        intent.putExtra("remote", (String) arrayList.get(8));
                                        startActivity(intent);
                                    }
                                });
                                OneSignalApplication.needToShow = true;
                                interstitialAd.show(SItiDigitalremote.this);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Intent intent = new Intent(getApplicationContext(), Dvb_nine.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(8));
                                startActivity(intent);
                            }
                        });
            }
        });


        Toolbar toolbar = findViewById(R.id.toolbar);
        // Title is cleared before the toolbar becomes the support action bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Both a tap on the toolbar body and a tap on its navigation icon finish this activity.
        toolbar.setOnClickListener(view -> finish());
        toolbar.setNavigationOnClickListener(view -> finish());
        // The up arrow is enabled only when the support action bar was actually set.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.viewPager);

        ivNext = findViewById(R.id.ivNext);
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays on the same page when the current index equals arrayList.size(), otherwise
                // advances by one. For example, with nine folders, page 3 goes to page 4.
                viewPager.setCurrentItem(viewPager.getCurrentItem() == arrayList.size() ? viewPager.getCurrentItem() : viewPager.getCurrentItem() + 1);
            }
        });
        ivPrevious = findViewById(R.id.ivPrevious);
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 stays at 0 and any other page moves back one, so page 4 goes to page 3.
                viewPager.setCurrentItem(viewPager.getCurrentItem() == 0 ? viewPager.getCurrentItem() : viewPager.getCurrentItem() - 1);
            }
        });
        // Runs last because it fills viewPager, which is looked up above.
        init();

    }

    /**
     * Takes a View so it can act as a click handler. It shares mLastClickTime with the nine
     * buttons, so a back tap soon after an accepted button tap is ignored, and the reverse is also
     * true.
     */
    public void back(View view) {

        if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        onBackPressed();
    }

    /**
     * Builds the pager with one FragmentRemoteType per folder, in list order. Each fragment gets
     * its position, the brand and its folder name as arguments, then the adapter is attached. With
     * three folders the pages are added as frag0, frag1 and frag2.
     */
    private void init() {
        Brand = getIntent().getStringExtra("brandname");
        // Replaces the list built in onCreate with a new one from the same call, so the click
        // handlers read this copy from now on.
        arrayList = new ArrayList<>(Arrays.asList(RemoteSizeHelper.listAssetFolders(Brand, SItiDigitalremote.this)));

        // Pages are hosted through the activity's support fragment manager.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        for (int i = 0; i < arrayList.size(); i++) {


            FragmentRemoteType fragmentRemoteType = new FragmentRemoteType();
            Bundle bundle = new Bundle();
            // Position equals the page's index both in the pager and in arrayList.
            bundle.putInt("position", i);
            bundle.putString("brandname", Brand);
            bundle.putString("remote", (String) arrayList.get(i));

            fragmentRemoteType.setArguments(bundle);
            // Each page is registered with "frag" followed by its index.
            adapter.addFragment(fragmentRemoteType, "frag" + i);
        }
        // Set after the loop, so the pager first receives the adapter with every page already
        // added.
        viewPager.setAdapter(adapter);

    }
    /**
     * Creates the banner in code inside the layout's container, sizes it to the screen width and
     * starts loading it. The ad unit ID and size are both set before loadAd, as the Mobile Ads SDK
     * requires.
     */
    private void loadAdaptiveBanner() {

        adContainerView = findViewById(R.id.ad_view_container);
        // Made visible before the banner view is added to it.
        adContainerView.setVisibility(View.VISIBLE);

        adView1 = new AdView(this);
        // Unit ID comes from a static field on SplashActivity.
        adView1.setAdUnitId(SplashActivity.sitidigitalbanner);
        adContainerView.addView(adView1);

        // Width in dp is derived from the full display width by getAdSize.
        AdSize adSize = getAdSize();
        adView1.setAdSize(adSize);

        // The request object comes from ConsentSDK, the same source the interstitial loads use.
        adView1.loadAd(ConsentSDK.getAdRequest(this));
    }
    /**
     * Converts the display width from pixels to dp and asks the SDK for an anchored adaptive
     * banner of that width in the current orientation. For a 1080-pixel-wide display at density
     * 2.75, 1080 / 2.75 = 392.7, which becomes 392 dp.
     */
    private AdSize getAdSize() {
        // Ad width in dp, taken from the full display width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The int cast truncates rather than rounds, so the requested width never exceeds the
        // screen width in dp.
        int adWidth = (int) (widthPixels / density);

        // The SDK picks the banner height for this width and the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }



    /**
     * The banner is released with the screen.
     */
    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy(); adView1 is assigned by loadAdaptiveBanner early in
        // onCreate, so it is set by the time this runs.
        adView1.destroy();
        super.onDestroy();
    }
}
