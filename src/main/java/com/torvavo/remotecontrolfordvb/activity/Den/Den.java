/*
 * Shows the remote layouts stored for one brand, whose name arrives as the "brandname" intent
 * extra, both as swipeable pages and as nine buttons. onCreate reads the brand, lists its asset
 * folders into arrayList, wires the buttons, toolbar and arrow controls, and then calls init,
 * which builds one fragment per folder for the ViewPager. Buttons one to six first try to load and
 * show an interstitial and open their screen however the ad ends; seven to nine open theirs at
 * once. Each opened screen gets the brand and the folder at that button's index. An adaptive
 * banner sits at the bottom until onDestroy releases it.
 */
package com.torvavo.remotecontrolfordvb.activity.Den;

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
import com.torvavo.remotecontrolfordvb.activity.Dvb_seven;
import com.torvavo.remotecontrolfordvb.activity.FragmentRemoteType;
import com.torvavo.remotecontrolfordvb.activity.SplashActivity;
import com.torvavo.remotecontrolfordvb.activity.Utils25;
import com.torvavo.remotecontrolfordvb.activity.ViewPagerAdapter;
import com.torvavo.remotecontrolfordvb.onesignal.OneSignalApplication;
import com.torvavo.remotecontrolfordvb.remote.RemoteSizeHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class Den extends AppCompatActivity {

    /**
     * Button k opens the screen for the folder at index k−1 of arrayList, so all nine buttons need
     * nine folders; with a shorter list, the later buttons throw when get runs.
     */
    AppCompatButton remoteone, two, three, four, five, six, seven, eight, nine;
    ViewPager viewPager;
    /**
     * Raw list of folder names for the brand; entries are cast back to String when read, and the
     * list order decides which folder each button and page shows.
     */
    ArrayList arrayList;
    AppCompatImageView ivNext, ivPrevious;
    String Brand;
    int i;
    /**
     * Time of the last accepted tap, taken from SystemClock.elapsedRealtime; it is shared by
     * buttons one to six and back(), and any tap less than Utils25.Const ms after it is dropped.
     */
    private long mLastClickTime = 0;
    private FrameLayout adContainerView;
    /**
     * Created in loadAdaptiveBanner during onCreate, which is why onDestroy uses it without a null
     * check.
     */
    private AdView adView1;
    ScrollView scroll;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.den);
        Help.FS(this);
        // Screen size in pixels goes into static fields of Help, where other code can read it once
        // this screen has started.
        Help.width = this.getResources().getDisplayMetrics().widthPixels;
        Help.height = this.getResources().getDisplayMetrics().heightPixels;
        // The banner loads before the brand is read, since it needs only the layout set above.
        loadAdaptiveBanner();
        // getStringExtra gives null when the extra is missing.
        Brand = getIntent().getStringExtra("brandname");
        // The order returned here is the order the buttons and pages follow; init later builds the
        // list again from the same extra.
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

        remoteone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with Const at 3000: after a tap accepted at 10000 ms, a tap at 12500
                // returns here (2500 < 3000), while one at 13000 gets through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                // The time is stamped before the ad request starts, so further taps are ignored
                // for Const ms while the load is pending.
                mLastClickTime = SystemClock.elapsedRealtime();
                // A fresh interstitial is requested on every accepted tap, with the unit id held
                // in SplashActivity and the request built by ConsentSDK; the next screen opens
                // from one of the three outcomes below.
                InterstitialAd.load(Den.this, SplashActivity.den_allremoteintertiak, ConsentSDK.getAdRequest(Den.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final InterstitialAd interstitialAd) {
                        // The callback is attached before show, so the dismiss and show-failure
                        // events reach it.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Cleared once the ad closes, which undoes the true set just
                                // before show.
                                OneSignalApplication.needToShow = false;
                                Intent intent = new Intent(getApplicationContext(), Denone.class);
                                intent.putExtra("brandname", Brand);
                                // Index 0 pairs this button with the first folder, passed on as
                                // the "remote" extra.
                                intent.putExtra("remote", (String) arrayList.get(0));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // A show failure leads to the same screen with the same extras, so
                                // the tap still opens the remote when the ad cannot appear.
                                OneSignalApplication.needToShow = false;
                                Intent intent = new Intent(getApplicationContext(), Denone.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(0));
                                startActivity(intent);
                            }

                            // Nothing is needed here, because the flag was already set before show
                            // was called.
                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                        // Set before show so the flag is already true while the ad is on screen;
                        // the dismiss and show-failure callbacks set it back to false.
                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(Den.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // With no ad loaded, the screen opens directly; needToShow is not touched,
                        // because nothing on this path set it to true.
                        Intent intent = new Intent(getApplicationContext(), Denone.class);
                        intent.putExtra("brandname", Brand);
                        intent.putExtra("remote", (String) arrayList.get(0));
                        startActivity(intent);
                    }
                });

            }
        });

        // Buttons two to six repeat button one's flow step for step, changing only the target
        // screen and the folder index, which runs from 1 to 5.
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(Den.this, SplashActivity.den_allremoteintertiak, ConsentSDK.getAdRequest(Den.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;
                                Intent intent = new Intent(getApplicationContext(), DenTwo.class);
                                intent.putExtra("brandname", Brand);
                                // Index 1 is the second folder, matching button two.
                                intent.putExtra("remote", (String) arrayList.get(1));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                OneSignalApplication.needToShow = false;
                                Intent intent = new Intent(getApplicationContext(), DenTwo.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(1));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(Den.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Intent intent = new Intent(getApplicationContext(), DenTwo.class);
                        intent.putExtra("brandname", Brand);
                        intent.putExtra("remote", (String) arrayList.get(1));
                        startActivity(intent);
                    }
                });

            }
        });

        // Opens Dentjree with the folder at index 2.
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(Den.this, SplashActivity.den_allremoteintertiak, ConsentSDK.getAdRequest(Den.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;
                                Intent intent = new Intent(getApplicationContext(), Dentjree.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(2));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                OneSignalApplication.needToShow = false;
                                Intent intent = new Intent(getApplicationContext(), Dentjree.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(2));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(Den.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Intent intent = new Intent(getApplicationContext(), Dentjree.class);
                        intent.putExtra("brandname", Brand);
                        intent.putExtra("remote", (String) arrayList.get(2));
                        startActivity(intent);
                    }
                });

            }
        });

        // Opens Denfoour with the folder at index 3.
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(Den.this, SplashActivity.den_allremoteintertiak, ConsentSDK.getAdRequest(Den.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;
                                Intent intent = new Intent(getApplicationContext(), Denfoour.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(3));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                OneSignalApplication.needToShow = false;
                                Intent intent = new Intent(getApplicationContext(), Denfoour.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(3));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(Den.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Intent intent = new Intent(getApplicationContext(), Denfoour.class);
                        intent.putExtra("brandname", Brand);
                        intent.putExtra("remote", (String) arrayList.get(3));
                        startActivity(intent);
                    }
                });
            }
        });

        // Opens Denfive with the folder at index 4.
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(Den.this, SplashActivity.den_allremoteintertiak, ConsentSDK.getAdRequest(Den.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;
                                Intent intent = new Intent(getApplicationContext(), Denfive.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(4));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                OneSignalApplication.needToShow = false;
                                Intent intent = new Intent(getApplicationContext(), Denfive.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(4));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(Den.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Intent intent = new Intent(getApplicationContext(), Denfive.class);
                        intent.putExtra("brandname", Brand);
                        intent.putExtra("remote", (String) arrayList.get(4));
                        startActivity(intent);
                    }
                });

            }
        });

        // Opens Densix with the folder at index 5.
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                InterstitialAd.load(Den.this, SplashActivity.den_allremoteintertiak, ConsentSDK.getAdRequest(Den.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow = false;
                                Intent intent = new Intent(getApplicationContext(), Densix.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(5));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                OneSignalApplication.needToShow = false;
                                Intent intent = new Intent(getApplicationContext(), Densix.class);
                                intent.putExtra("brandname", Brand);
                                intent.putExtra("remote", (String) arrayList.get(5));
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                          OneSignalApplication.needToShow=true;
                          interstitialAd.show(Den.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Intent intent = new Intent(getApplicationContext(), Densix.class);
                        intent.putExtra("brandname", Brand);
                        intent.putExtra("remote", (String) arrayList.get(5));
                        startActivity(intent);
                    }
                });
            }
        });

        // Buttons seven to nine use neither the tap check nor an interstitial; they open their
        // screens at once with folder indexes 6, 7 and 8.
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Dvb_seven.class);
                intent.putExtra("brandname", Brand);
                intent.putExtra("remote", (String) arrayList.get(6));
                startActivity(intent);
            }
        });

        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Dvb_eight.class);
                intent.putExtra("brandname", Brand);
                intent.putExtra("remote", (String) arrayList.get(7));
                startActivity(intent);
            }
        });

        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Dvb_nine.class);
                intent.putExtra("brandname", Brand);
                intent.putExtra("remote", (String) arrayList.get(8));
                startActivity(intent);
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Tapping anywhere on the toolbar, as well as on its navigation icon, closes this screen.
        toolbar.setOnClickListener(v -> finish());
        toolbar.setNavigationOnClickListener(v -> finish());
        // getSupportActionBar can return null, so the up arrow is enabled only when the toolbar
        // was installed as the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        viewPager = findViewById(R.id.viewPager);
        ivNext = findViewById(R.id.ivNext);
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves one page forward. Example: with 5 folders and page 2 showing, a tap
                // requests page 3; the current page is kept only when its index equals
                // arrayList.size().
                viewPager.setCurrentItem(viewPager.getCurrentItem() == arrayList.size() ? viewPager.getCurrentItem() : viewPager.getCurrentItem() + 1);
            }
        });

        ivPrevious = findViewById(R.id.ivPrevious);
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at the first page: at index 0 the same index is set again, and otherwise
                // one is subtracted, so page 3 becomes page 2.
                viewPager.setCurrentItem(viewPager.getCurrentItem() == 0 ? viewPager.getCurrentItem() : viewPager.getCurrentItem() - 1);
            }
        });
        // Runs last, after viewPager has been found above, because init sets the adapter on it.
        init();
    }

    /**
     * Has the public one-View-parameter form Android uses for onClick handlers named in XML. It
     * shares mLastClickTime with the buttons, so a back tap less than Const ms after a button tap
     * is dropped.
     */
    public void back(View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        onBackPressed();
    }

    /**
     * Builds one page per folder in list order, so page i shows the folder that button i+1 opens.
     * Each fragment gets its index, the brand and its folder name as arguments, which are kept
     * when the fragment is re-created; an empty list leaves the pager with no pages.
     */
    private void init() {
        Brand = getIntent().getStringExtra("brandname");
        arrayList = new ArrayList(Arrays.asList(RemoteSizeHelper.listAssetFolders(Brand, this)));
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < arrayList.size(); i++) {
            FragmentRemoteType fragmentRemoteType = new FragmentRemoteType();
            Bundle args = new Bundle();
            args.putInt("position", i);
            args.putString("brandname", Brand);
            args.putString("remote", (String) arrayList.get(i));
            fragmentRemoteType.setArguments(args);
            // Titles are "frag" plus the index, so the first folder's page is "frag0".
            viewPagerAdapter.addFragment(fragmentRemoteType, "frag" + i);
        }
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Adds the banner view to its container first, then sets its size and requests an ad; the unit
     * id and size must both be set before loadAd.
     */
    private void loadAdaptiveBanner() {
        this.adContainerView = findViewById(R.id.ad_view_container);
        this.adContainerView.setVisibility(View.VISIBLE);
        this.adView1 = new AdView(this);
        this.adView1.setAdUnitId(SplashActivity.denbanner);
        this.adContainerView.addView(this.adView1);

        AdSize adSize = getAdSize();

        adView1.setAdSize(adSize);

        // Uses the same ConsentSDK request builder as the interstitials.
        adView1.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Adaptive banners take a width in dp, so the screen width in pixels is divided by density and
     * truncated; 1080 px at density 2.625 gives 411 dp.
     */
    private AdSize getAdSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        // From that width, the SDK chooses the banner height for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The banner is released with the screen.
     */
    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy; adView1 was created in onCreate, so it is not null here.
        this.adView1.destroy();
        super.onDestroy();
    }
}
