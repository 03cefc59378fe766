/*
 * Lets the user pick one remote layout for a brand passed in the "brandname" extra. It lists that
 * brand's asset folders through RemoteSizeHelper and offers them both as a swipeable ViewPager of
 * FragmentRemoteType pages and as nine fixed buttons. Each button tap is debounced through the
 * shared mLastClickTime and then requests a fresh interstitial ad. The matching Dvb_ activity
 * opens with the brand and the folder name at the same list index once the ad is dismissed, fails
 * to show or fails to load. OneSignalApplication.needToShow is raised just before an interstitial
 * is shown and lowered when it closes or cannot show, while an anchored adaptive banner sized to
 * the screen width in dp is created in onCreate and destroyed in onDestroy.
 */
package com.torvavo.remotecontrolfordvb.activity;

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
import com.torvavo.remotecontrolfordvb.onesignal.OneSignalApplication;
import com.torvavo.remotecontrolfordvb.remote.RemoteSizeHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps the brand name, its folder list, the nine buttons and the banner as instance state, so the
 * anonymous click and ad callbacks created in onCreate can read them when they fire later.
 */
public class RemoteSelectionActivity extends AppCompatActivity {
    ViewPager viewPager;
    ScrollView scroll ;
    AppCompatImageView ivNext, ivPrevious;
    /**
     * Raw list of folder names for the brand, which is why each element is cast to String where it
     * is used. Its order decides which folder each button and each ViewPager page gets.
     */
    ArrayList arrayList;
    /**
     * The buttons follow list order: remoteone uses index 0, two uses index 1, and so on up to
     * nine at index 8, and each one opens its own Dvb_ activity.
     */
    AppCompatButton remoteone;
    AppCompatButton two;
    AppCompatButton three;
    AppCompatButton four;
    AppCompatButton five;
    AppCompatButton six;
    AppCompatButton seven;
    AppCompatButton eight;
    AppCompatButton nine;
    /**
     * Brand name from the "brandname" extra. getStringExtra gives null when the launching intent
     * did not set it, and the value is passed on unchanged to every started activity and fragment.
     */
    String Brand;
    /**
     * Time of the last accepted tap in SystemClock.elapsedRealtime milliseconds. All nine buttons
     * and back() share it, so an accepted tap on any of them blocks the others for the
     * Utils25.Const window. Because it starts at 0, the first tap passes once the device has been
     * up longer than that window.
     */
    private long mLastClickTime = 0;
    /**
     * Created in loadAdaptiveBanner during onCreate and destroyed in onDestroy.
     */
    private AdView adView1;
    /**
     * Container that hosts the banner view. It is made visible before the banner is added to it.
     */
    private FrameLayout adContainerView;
    int i;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_remote_selection);
        Help.FS(this);

        // Screen size in pixels goes into the static Help.width and Help.height before any of the
        // Help.setSize or Help.setMargin calls below run. Because the fields are static, any other
        // code that reads them sees these values too.
        Help.width = getResources().getDisplayMetrics().widthPixels;
        Help.height = getResources().getDisplayMetrics().heightPixels;

        // The banner request is started before the buttons are wired. It needs only
        // ad_view_container from the layout set above, and loadAd returns without waiting for the
        // ad.
        loadAdaptiveBanner();

        scroll = findViewById(R.id.scroll);

        // Brand and the folder list are read here so that the button callbacks have data. init()
        // reads both again from the same intent and replaces this list object before it builds the
        // pages.
        Brand = getIntent().getStringExtra("brandname");
        // If the brand has fewer folders than a button's index, that button's arrayList.get call
        // throws IndexOutOfBoundsException. This happens only inside the ad callbacks, after the
        // ad request has finished.
        arrayList = new ArrayList<>(Arrays.asList(RemoteSizeHelper.listAssetFolders(Brand, this)));
        remoteone=findViewById(R.id.remoteone);
        two=findViewById(R.id.remotetwo);
        three=findViewById(R.id.remotethree);
        four=findViewById(R.id.remotefour);
        five=findViewById(R.id.remotefive);
        six=findViewById(R.id.remotesix);
        seven=findViewById(R.id.remoteseven);
        eight=findViewById(R.id.remoteeight);
        nine=findViewById(R.id.remotenine);


        // All nine buttons get the same 600 by 160 arguments with the flag false, so they share
        // one size.
        Help.setSize(remoteone, 600, 160, false);
        Help.setSize(two, 600, 160, false);
        Help.setSize(three, 600, 160, false);
        Help.setSize(four, 600, 160, false);
        Help.setSize(five, 600, 160, false);
        Help.setSize(six, 600, 160, false);
        Help.setSize(seven, 600,160, false);
        Help.setSize(eight, 600, 160, false);
        Help.setSize(nine, 600, 160, false);
        // Only the first button gets 170 in the second slot, and only the first two pass true. The
        // others use 30 with false, and all values go to Help.setMargin unchanged.
        Help.setMargin(remoteone, 0, 170, 0, 0, true);
        Help.setMargin(two, 0, 30, 0, 0, true);
        Help.setMargin(three, 0, 30, 0, 0, false);
        Help.setMargin(four, 0, 30, 0, 0, false);
        Help.setMargin(five, 0, 30, 0, 0, false);
        Help.setMargin(six, 0, 30, 0, 0, false);
        Help.setMargin(seven, 0, 30, 0, 0, false);
        Help.setMargin(eight, 0, 30, 0, 0, false);
        Help.setMargin(nine, 0, 30, 0, 0, false);
        // The scroll view gets 50 in the second slot and 180 in the last slot.
        Help.setMargin(scroll, 0, 50, 0, 180, false);


        // The first button leads to Dvb_one with folder index 0. Every button repeats this flow
        // with its own index and activity: debounce, request an interstitial, then start the
        // target in whichever callback ends the ad attempt.
        remoteone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    // A tap that comes within the Utils25.Const window after the previous accepted
                    // tap is dropped before any ad request. For example, with a 1000 ms window, a
                    // second tap 400 ms later returns here.
                    return;
                }
                // The timestamp is recorded before the ad load starts, so further taps that arrive
                // within the window while the load is pending are dropped.
                mLastClickTime = SystemClock.elapsedRealtime();

                // Each accepted tap sends a new ad request, using the unit id from SplashActivity
                // and a request built by ConsentSDK. Navigation waits until one of the load
                // callbacks fires.
                InterstitialAd.load(RemoteSelectionActivity.this, SplashActivity.dvb_allremoteintertiak, ConsentSDK.getAdRequest(RemoteSelectionActivity.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd){

                        // The full-screen callback is attached before show(), so the dismiss and
                        // show-failure events that lead to navigation are received.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clearing the flag here balances the true set just before show().
                                // The next screen opens only after the user closes the ad.
                                OneSignalApplication.needToShow = false;

                                // The "brandname" and "remote" extras are what the Dvb_ activity
                                // receives. They use the same keys that init() passes to
                                // FragmentRemoteType.
                                Intent intent = new Intent(getApplicationContext(), Dvb_one.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(0));
                                startActivity(intent);
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // A show failure takes the same path as a dismissal, so the user
                                // still reaches Dvb_one and the flag is cleared.
                                OneSignalApplication.needToShow = false;

                                Intent intent = new Intent(getApplicationContext(), Dvb_one.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(0));
                                startActivity(intent);
                            }

                            // Nothing happens when the ad appears, because the flag was already
                            // raised before show().
                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });

                        // Raised just before show() and cleared in both ending callbacks above.
                        // Because it is a static field in OneSignalApplication, other code can
                        // read it while the ad is on screen.
                        OneSignalApplication.needToShow = true;

                        interstitialAd.show(RemoteSelectionActivity.this);
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // When no ad loads, the target opens at once. needToShow was never raised
                        // on this path, so it is left as it was.
                        Intent intent = new Intent(getApplicationContext(), Dvb_one.class);
                        intent.putExtra("brandname", Brand);
                        intent.putExtra("remote", (String) arrayList.get(0));
                        startActivity(intent);
                    }

                });
            }
        });

        // Same flow as the first button, but for Dvb_two with folder index 1.
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                InterstitialAd.load(RemoteSelectionActivity.this, SplashActivity.dvb_allremoteintertiak, ConsentSDK.getAdRequest(RemoteSelectionActivity.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd){

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;

                                Intent intent = new Intent(getApplicationContext(), Dvb_two.class);
                                intent.putExtra("brandname", Brand);
                                // Index 1 means this button needs at least two folders for the
                                // brand.
                                intent.putExtra("remote", (String) arrayList.get(1));
                                startActivity(intent);
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                OneSignalApplication.needToShow = false;

                                Intent intent = new Intent(getApplicationContext(), Dvb_two.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(1));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });

                        // Raised only on the loaded path, so both ending callbacks above must
                        // clear it.
                        OneSignalApplication.needToShow = true;

                        interstitialAd.show(RemoteSelectionActivity.this);
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Intent intent = new Intent(getApplicationContext(), Dvb_two.class);
                        intent.putExtra("brandname", Brand);
                        intent.putExtra("remote", (String) arrayList.get(1));
                        startActivity(intent);
                    }

                });
            }
        });

        // Same flow for Dvb_three with folder index 2.
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                InterstitialAd.load(RemoteSelectionActivity.this, SplashActivity.dvb_allremoteintertiak, ConsentSDK.getAdRequest(RemoteSelectionActivity.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd){

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;

                                Intent intent = new Intent(getApplicationContext(), Dvb_three.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(2));
                                startActivity(intent);
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                OneSignalApplication.needToShow = false;

                                Intent intent = new Intent(getApplicationContext(), Dvb_three.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(2));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });

                        // Set before show(), which is the only step here that puts the ad on
                        // screen.
                        OneSignalApplication.needToShow = true;

                        interstitialAd.show(RemoteSelectionActivity.this);

                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Load failure opens Dvb_three directly with index 2, the same extras as
                        // the two ad-ending paths.
                        Intent intent = new Intent(getApplicationContext(), Dvb_three.class);
                        intent.putExtra("brandname", Brand);
                        intent.putExtra("remote", (String) arrayList.get(2));
                        startActivity(intent);
                    }

                });
            }
        });

        // Same flow for Dvb_four with folder index 3.
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                InterstitialAd.load(RemoteSelectionActivity.this, SplashActivity.dvb_allremoteintertiak, ConsentSDK.getAdRequest(RemoteSelectionActivity.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd){

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;

                                Intent intent = new Intent(getApplicationContext(), Dvb_four.class);
                                intent.putExtra("brandname", Brand);
                                // Index 3 here matches the position of four among the buttons.
                                intent.putExtra("remote", (String) arrayList.get(3));
                                startActivity(intent);
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                OneSignalApplication.needToShow = false;

                                Intent intent = new Intent(getApplicationContext(), Dvb_four.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(3));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });

                        OneSignalApplication.needToShow = true;

                        interstitialAd.show(RemoteSelectionActivity.this);
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Intent intent = new Intent(getApplicationContext(), Dvb_four.class);
                        intent.putExtra("brandname", Brand);
                        intent.putExtra("remote", (String) arrayList.get(3));
                        startActivity(intent);
                    }

                });
            }
        });

        // Same flow for Dvb_five with folder index 4.
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                InterstitialAd.load(RemoteSelectionActivity.this, SplashActivity.dvb_allremoteintertiak, ConsentSDK.getAdRequest(RemoteSelectionActivity.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd){

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;

                                Intent intent = new Intent(getApplicationContext(), Dvb_five.class);
                                intent.putExtra("brandname", Brand);
                                // Index 4 needs at least five folders for the brand.
                                intent.putExtra("remote", (String) arrayList.get(4));
                                startActivity(intent);
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                OneSignalApplication.needToShow = false;

                                Intent intent = new Intent(getApplicationContext(), Dvb_five.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(4));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });

                        OneSignalApplication.needToShow = true;

                        interstitialAd.show(RemoteSelectionActivity.this);
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Intent intent = new Intent(getApplicationContext(), Dvb_five.class);
                        intent.putExtra("brandname", Brand);
                        intent.putExtra("remote", (String) arrayList.get(4));
                        startActivity(intent);
                    }

                });
            }
        });

        // Same flow for Dvb_six with folder index 5.
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                InterstitialAd.load(RemoteSelectionActivity.this, SplashActivity.dvb_allremoteintertiak, ConsentSDK.getAdRequest(RemoteSelectionActivity.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd){

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;

                                Intent intent = new Intent(getApplicationContext(), Dvb_six.class);
                                intent.putExtra("brandname", Brand);
                                // Index 5 matches the sixth entry of arrayList.
                                intent.putExtra("remote", (String) arrayList.get(5));
                                startActivity(intent);
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                OneSignalApplication.needToShow = false;

                                Intent intent = new Intent(getApplicationContext(), Dvb_six.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(5));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });

                        OneSignalApplication.needToShow = true;

                        interstitialAd.show(RemoteSelectionActivity.this);
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Intent intent = new Intent(getApplicationContext(), Dvb_six.class);
                        intent.putExtra("brandname", Brand);
                        intent.putExtra("remote", (String) arrayList.get(5));
                        startActivity(intent);
                    }

                });
            }
        });

        // Same flow for Dvb_seven with folder index 6.
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                InterstitialAd.load(RemoteSelectionActivity.this, SplashActivity.dvb_allremoteintertiak, ConsentSDK.getAdRequest(RemoteSelectionActivity.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd){

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;

                                Intent intent = new Intent(getApplicationContext(), Dvb_seven.class);
                                intent.putExtra("brandname", Brand);
                                // Index 6 needs at least seven folders for the brand.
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

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });

                        OneSignalApplication.needToShow = true;

                        interstitialAd.show(RemoteSelectionActivity.this);
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Intent intent = new Intent(getApplicationContext(), Dvb_seven.class);
                        intent.putExtra("brandname", Brand);
                        intent.putExtra("remote", (String) arrayList.get(6));
                        startActivity(intent);
                    }

                });
            }
        });

        // Same flow for Dvb_eight with folder index 7.
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                InterstitialAd.load(RemoteSelectionActivity.this, SplashActivity.dvb_allremoteintertiak, ConsentSDK.getAdRequest(RemoteSelectionActivity.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd){

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;

                                Intent intent = new Intent(getApplicationContext(), Dvb_eight.class);
                                intent.putExtra("brandname", Brand);
                                // Index 7 matches the eighth entry of arrayList.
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

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });

                        OneSignalApplication.needToShow = true;

                        interstitialAd.show(RemoteSelectionActivity.this);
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

        // Same flow for Dvb_nine with folder index 8, the last button. No button refers to any
        // folder past index 8.
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                InterstitialAd.load(RemoteSelectionActivity.this, SplashActivity.dvb_allremoteintertiak, ConsentSDK.getAdRequest(RemoteSelectionActivity.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd){

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;

                                Intent intent = new Intent(getApplicationContext(), Dvb_nine.class);
                                intent.putExtra("brandname", Brand);
                                // Index 8 needs at least nine folders for the brand.
                                intent.putExtra("remote", (String) arrayList.get(8));
                                startActivity(intent);
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                OneSignalApplication.needToShow = false;

                                Intent intent = new Intent(getApplicationContext(), Dvb_nine.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(8));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });

                        OneSignalApplication.needToShow = true;

                        interstitialAd.show(RemoteSelectionActivity.this);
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
        // The title is blanked before the toolbar becomes the action bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // A tap anywhere on the toolbar, not only on the up arrow, closes this screen.
        toolbar.setOnClickListener(view -> {
            finish();
        });
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        // getSupportActionBar is checked for null before the up arrow is enabled. Taps on that
        // arrow go to the navigation listener above.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // viewPager must be assigned before init() runs at the end of onCreate, because init sets
        // its adapter.
        viewPager = findViewById(R.id.viewPager);
        ivNext = findViewById(R.id.ivNext);
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one page forward unless the current index equals arrayList.size(). For
                // example, with 9 folders on page 3 it requests page 4, and it requests the same
                // page again only when getCurrentItem() returns 9.
                viewPager.setCurrentItem(viewPager.getCurrentItem() == arrayList.size() ? viewPager.getCurrentItem() : viewPager.getCurrentItem() + 1);
            }
        });

        ivPrevious = findViewById(R.id.ivPrevious);
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one page back and stays on page 0, so this arrow never requests index -1.
                viewPager.setCurrentItem(viewPager.getCurrentItem() == 0 ? viewPager.getCurrentItem() : viewPager.getCurrentItem() - 1);
            }
        });
        // init runs last, after viewPager and both arrows are set up.
        init();
    }

    /**
     * Debounced with the same mLastClickTime as the remote buttons, so a back tap that comes just
     * after a remote tap is ignored. An accepted tap is handed to onBackPressed.
     */
    public void back(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        onBackPressed();
    }

    /**
     * Builds one FragmentRemoteType page per brand folder, in list order, and installs them on
     * viewPager. With zero folders, the adapter is attached with no pages.
     */
    private void init() {
        Brand = getIntent().getStringExtra("brandname");
        // Re-reads the intent and the folder list, replacing the object assigned in onCreate. The
        // button callbacks read arrayList only when they fire, so they see this list.
        arrayList = new ArrayList<>(Arrays.asList(RemoteSizeHelper.listAssetFolders(Brand, this)));
        // The adapter uses the support FragmentManager, and every page is added to it before
        // setAdapter is called.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < arrayList.size(); i++) {
            FragmentRemoteType f = new FragmentRemoteType();
            Bundle args = new Bundle();
            // Each page gets its list index as "position" plus the brand and folder name under the
            // same keys the Dvb_ intents use.
            args.putInt("position", i);
            args.putString("brandname", Brand);
            args.putString("remote", (String) arrayList.get(i));
            f.setArguments(args);
            // Titles are "frag" followed by the index, for example "frag0" for the first page.
            adapter.addFragment(f, "frag" + i);
        }
        viewPager.setAdapter(adapter);
    }

    /**
     * Creates the banner in code and puts it into the container. It sets the size before loadAd,
     * because the ads library needs a size before a request.
     */
    private void loadAdaptiveBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
        adContainerView.setVisibility(View.VISIBLE);
        adView1 = new AdView(this);
        // The banner unit id comes from SplashActivity.dvbbanner, which is separate from the
        // interstitial id the buttons use.
        adView1.setAdUnitId(SplashActivity.dvbbanner);
        adContainerView.addView(adView1);
        AdSize adSize = getAdSize();
        adView1.setAdSize(adSize);
        // The request comes from ConsentSDK, the same source the interstitial loads use.
        adView1.loadAd(ConsentSDK.getAdRequest(RemoteSelectionActivity.this));

    }
    /**
     * Converts the default display's width from pixels to dp for the anchored adaptive size. For
     * example, 1080 px at density 2.75 gives 1080 / 2.75 = 392.7, which the int cast truncates to
     * 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        // The returned height depends on that width and on the current orientation. It is computed
        // once, when the banner is created.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The banner is released with the screen.
     */
    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy, so the ad view is released while the
        // activity is still intact.
        adView1.destroy();
        super.onDestroy();
    }
}
