/*
 * Home screen with one tile per remote brand, plus rate, share and privacy shortcuts, where most
 * navigation goes through a full-screen interstitial ad. Each tile handler takes the same path: it
 * checks the shared mLastClickTime, loads an interstitial for that tile's SplashActivity ad unit,
 * and then starts the target activity with a "brandname" extra, whether the ad is dismissed, fails
 * to show or fails to load. OneSignalApplication.needToShow is raised just before an interstitial
 * is shown and lowered when it closes or fails to show. A native ad is wired into a fixed view
 * during onCreate, filled in when it arrives and released in onDestroy. Pressing back loads an
 * exit interstitial and then opens MoreAppActivity.
 */
package com.torvavo.remotecontrolfordvb.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torvavo.remotecontrolfordvb.ADHelper;
import com.torvavo.remotecontrolfordvb.R;
import com.torvavo.remotecontrolfordvb.activity.Den.Den;
import com.torvavo.remotecontrolfordvb.activity.Sundirect.Sundirectremote;
import com.torvavo.remotecontrolfordvb.activity.Tatasky.Tatasky;
import com.torvavo.remotecontrolfordvb.activity.hathway.Hathway;
import com.torvavo.remotecontrolfordvb.activity.sitidigital.SItiDigitalremote;
import com.torvavo.remotecontrolfordvb.activity.videocon.Videocon;
import com.torvavo.remotecontrolfordvb.ads.MoreAppActivity;
import com.torvavo.remotecontrolfordvb.onesignal.OneSignalApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are looked up once in onCreate and kept in fields so that setView can attach listeners
 * after the layout has been inflated.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Kept as a field because the loaded-ad listener calls isLoading() on this same loader after
     * build() has returned.
     */
    private AdLoader adLoader;
    public NativeAdView nativeAdView;
    /**
     * Holds the most recently delivered native ad. onNativeAdLoaded overwrites it, and onDestroy
     * releases whatever it holds at that moment.
     */
    private NativeAd nativeAd;

    /**
     * Frame that holds the native ad. It stays hidden until an ad actually arrives, so a failed
     * load leaves no empty frame on screen.
     */
    private FrameLayout flNativeAds;
    /**
     * One timestamp, in elapsedRealtime milliseconds, shared by every debounced handler. Because
     * it is shared, a tap on one tile also blocks a quick tap on a different tile. For example, an
     * accepted tap at 5000 ms followed by another at 5600 ms is dropped whenever Utils25.Const
     * exceeds 600. Starting at 0 lets the first tap through once uptime passes Utils25.Const.
     */
    private long mLastClickTime = 0;

    AppCompatImageView ivSitiDigital, ivSunDirect, ivHathway,ivTataSky,ivVideocon,ivDEN;
    /**
     * Lock overlays for the tiles. onCreate raises each one above its siblings, and setView hides
     * only lockDEN, so the other five keep the visibility the layout gives them.
     */
    AppCompatImageView lockSitiDigital, lockSunDirect, lockHathway,lockTataSky,lockVideocon,lockDEN;

    private String PREF_SITI_DIGITAL = "SITI_DIGITAL";
    private String PREF_SUN_DIRECT = "SUN_DIRECT";
    private String PREF_HATHWAY = "HATHWAY";
    private String PREF_TATA_SKY = "TATA_SKY";
    private String PREF_VIDEOCON = "VIDEOCON";
    private String PREF_DEN = "DEN";

    private int SITI_DIITAL = 1;
    private int SUN_DIRECT = 2;
    private int HATHWAY = 3;
    private int TATA_SKY = 4;
    private int VIDEOCON = 5;
    private int DEN = 6;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();

    /**
     * Window flags and the no-title request are applied before setContentView. The native ad
     * request is then started before the buttons are wired, so it loads while the rest of the
     * screen is set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode hides the status bar for this window only.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature throws if it is called after content has been added, so it must
        // stay above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is for set the Screen to Keep on ON
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_main);

        flNativeAds = findViewById(R.id.flNativeAds);
        // Hidden up front. Only onNativeAdLoaded makes the frame visible, so with no network or a
        // failed load it stays collapsed and takes no space.
        flNativeAds.setVisibility(View.GONE);
        // Must run after setContentView because it looks up ad_view and its child views in the
        // inflated layout.
        initNativeAdvanceAds();


        ImageView ivRateApp = findViewById(R.id.ivRateApp);
        ivRateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Ignores the tap when fewer than Utils25.Const milliseconds have passed since the
                // last accepted tap on any debounced control. Otherwise the next line records this
                // tap as the new reference time.
                if (SystemClock.elapsedRealtime() - mLastClickTime <Utils25.Const){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The store link is built from this app's own package name, so it always points at
                // whichever application id is installed.
                String url = "https://play.google.com/store/apps/details?id="
                        + getPackageName();
                // If no installed app can handle the VIEW intent, startActivity throws
                // ActivityNotFoundException, and the user sees a toast instead of the screen
                // crashing.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MainActivity.this, "couldn't launch the market", Toast.LENGTH_LONG).show();
                }

            }
        });

        ImageView ivShareApp = findViewById(R.id.ivShareApp);
        ivShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Two newlines are appended after the link, so the shared text ends with a blank
                // line after the URL.
                String url = "https://play.google.com/store/apps/details?id="
                        + getPackageName()+"\n\n";
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Have a look at,");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Have a look at this amazing app,\n\n " + url);
                    // The chooser lets the user pick the receiving app. Any exception here is only
                    // printed, so a failed share leaves the user on this screen with no message.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        ImageView ivPrivacyPolicy = findViewById(R.id.ivPrivacyPolicy);
        ivPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Opens the privacy screen directly, with no interstitial in between, unlike the
                // brand tiles.
                Intent intent = new Intent(MainActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });
        ImageView ivDVB = findViewById(R.id.ivDVB);
        ivDVB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Loading is asynchronous and the next screen opens only from the callbacks below,
                // so the user stays on this screen until the ad loads or fails. Each tap builds a
                // new ad request through ConsentSDK.getAdRequest.
                InterstitialAd.load(MainActivity.this, SplashActivity.dvbintertiak, ConsentSDK.getAdRequest(MainActivity.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The full-screen callback is attached before show() so that both
                        // dismissal and failure to show are caught. Both of them lower the flag
                        // and continue to RemoteSelectionActivity with brandname dvb.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(MainActivity.this, RemoteSelectionActivity.class);
                                intent.putExtra("brandname", "dvb");
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(MainActivity.this, RemoteSelectionActivity.class);
                                intent.putExtra("brandname", "dvb");
                                startActivity(intent);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });

                        // The flag is raised right before the ad takes over the screen. Only the
                        // two full-screen callbacks above lower it again.
                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(MainActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // When the load fails, the user goes on without an ad. needToShow is left
                        // untouched here because nothing was shown.
                        Intent intent = new Intent(MainActivity.this, RemoteSelectionActivity.class);
                        intent.putExtra("brandname", "dvb");
                        startActivity(intent);
                    }
                });
            }
        });

        // Tile views are looked up before setView is called, because setView dereferences each of
        // them to attach its listener.
        ivTataSky = findViewById(R.id.ivTataSky);
        ivVideocon = findViewById(R.id.ivVideocon);
        ivSitiDigital = findViewById(R.id.ivSitiDigital);
        ivSunDirect = findViewById(R.id.ivSunDirect);
        ivHathway = findViewById(R.id.ivHathway);
        ivDEN = findViewById(R.id.ivDEN);

        lockSitiDigital = findViewById(R.id.lockSitiDigital);
        // bringToFront moves each lock overlay to the top of its parent's drawing order, so it is
        // drawn over the tile beneath it.
        lockSitiDigital.bringToFront();
        lockSunDirect = findViewById(R.id.lockSunDirect);
        lockSunDirect.bringToFront();
        lockHathway = findViewById(R.id.lockHathway);
        lockHathway.bringToFront();

        lockTataSky = findViewById(R.id.lockTataSky);
        lockTataSky.bringToFront();
        lockVideocon = findViewById(R.id.lockVideocon);
        lockVideocon.bringToFront();
        lockDEN = findViewById(R.id.lockDEN);
        lockDEN.bringToFront();

        // Listeners are attached only after every tile and lock field is assigned, since setView
        // also changes lockDEN.
        setView();

        AppCompatImageView imageView=findViewById(R.id.mainImage);
        // Network state is checked only once, here. mainImage is shown only when ADHelper reports
        // no connection, and it is not updated if connectivity changes while this screen is open.
        if(ADHelper.isNetworkAvailable(MainActivity.this))
        {
            imageView.setVisibility(View.GONE);

        }
        else {
            imageView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Attaches the six brand tile listeners. Each tile has its own SplashActivity ad unit, target
     * activity and brandname extra, but otherwise follows the same debounce, load, show and
     * navigate flow as the DVB tile in onCreate.
     */
    private void setView() {
        ivSitiDigital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Dismissal, failure to show and failure to load all open SItiDigitalremote with
                // brandname sititdigital. Only the first two reset needToShow.
                InterstitialAd.load(MainActivity.this,SplashActivity.sitidigitalintertiak, ConsentSDK.getAdRequest(MainActivity.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(MainActivity.this, SItiDigitalremote.class);
                                intent.putExtra("brandname","sititdigital");
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(MainActivity.this, SItiDigitalremote.class);
                                intent.putExtra("brandname","sititdigital");
                                startActivity(intent);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });

                        // Raised here and lowered only in the dismiss or show-failure callbacks of
                        // this same ad.
                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(MainActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Intent intent = new Intent(MainActivity.this, SItiDigitalremote.class);
                        intent.putExtra("brandname","sititdigital");
                        startActivity(intent);
                    }
                });


            }
        });


        ivSunDirect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Same flow, using the sundirectintertiak unit. Every outcome opens
                // Sundirectremote with brandname sundirect.
                InterstitialAd.load(MainActivity.this,SplashActivity.sundirectintertiak, ConsentSDK.getAdRequest(MainActivity.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(MainActivity.this, Sundirectremote.class);
                                intent.putExtra("brandname","sundirect");
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(MainActivity.this, Sundirectremote.class);
                                intent.putExtra("brandname","sundirect");
                                startActivity(intent);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });

                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(MainActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Intent intent = new Intent(MainActivity.this, Sundirectremote.class);
                        intent.putExtra("brandname","sundirect");
                        startActivity(intent);
                    }
                });



            }
        });


        ivHathway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Same flow, using the hathwayintertiak unit. Every outcome opens Hathway with
                // brandname hathway.
                InterstitialAd.load(MainActivity.this,SplashActivity.hathwayintertiak, ConsentSDK.getAdRequest(MainActivity.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(MainActivity.this, Hathway.class);
                                intent.putExtra("brandname","hathway");
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(MainActivity.this, Hathway.class);
                                intent.putExtra("brandname","hathway");
                                startActivity(intent);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });

                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(MainActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Intent intent = new Intent(MainActivity.this, Hathway.class);
                        intent.putExtra("brandname","hathway");
                        startActivity(intent);
                    }
                });



            }
        });

        ivTataSky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Same flow, using the tataskyintertiak unit. Every outcome opens Tatasky with
                // brandname tatasky.
                InterstitialAd.load(MainActivity.this,SplashActivity.tataskyintertiak, ConsentSDK.getAdRequest(MainActivity.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(MainActivity.this, Tatasky.class);
                                intent.putExtra("brandname","tatasky");
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(MainActivity.this, Tatasky.class);
                                intent.putExtra("brandname","tatasky");
                                startActivity(intent);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });

                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(MainActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Intent intent = new Intent(MainActivity.this, Tatasky.class);
                        intent.putExtra("brandname","tatasky");
                        startActivity(intent);
                    }
                });

            }
        });

        ivVideocon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Same flow, using the videoconintertiak unit. Every outcome opens Videocon with
                // brandname videocon.
                InterstitialAd.load(MainActivity.this,SplashActivity.videoconintertiak, ConsentSDK.getAdRequest(MainActivity.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(MainActivity.this, Videocon.class);
                                intent.putExtra("brandname","videocon");
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(MainActivity.this, Videocon.class);
                                intent.putExtra("brandname","videocon");
                                startActivity(intent);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });

                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(MainActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Intent intent = new Intent(MainActivity.this, Videocon.class);
                        intent.putExtra("brandname","videocon");
                        startActivity(intent);
                    }
                });

            }
        });

        // Only the DEN lock overlay is hidden, so the DEN tile shows without its overlay.
        lockDEN.setVisibility(View.GONE);
        ivDEN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < Utils25.Const) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Same flow, using the denintertiak unit. Every outcome opens Den with brandname
                // den.
                InterstitialAd.load(MainActivity.this,SplashActivity.denintertiak, ConsentSDK.getAdRequest(MainActivity.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(MainActivity.this, Den.class);
                                intent.putExtra("brandname","den");
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                OneSignalApplication.needToShow=false;
                                Intent intent = new Intent(MainActivity.this, Den.class);
                                intent.putExtra("brandname","den");
                                startActivity(intent);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });

                        OneSignalApplication.needToShow=true;
                        interstitialAd.show(MainActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Intent intent = new Intent(MainActivity.this, Den.class);
                        intent.putExtra("brandname","den");
                        startActivity(intent);
                    }
                });

            }
        });
    }

    /**
     * super.onBackPressed is never called, so back does not finish this activity. Each press loads
     * the exitmee interstitial and then opens MoreAppActivity on top of this screen. This handler
     * has no debounce, so each of several quick presses starts its own load.
     */
    @Override
    public void onBackPressed() {
        InterstitialAd.load(MainActivity.this,SplashActivity.exitmee, ConsentSDK.getAdRequest(MainActivity.this), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Both full-screen outcomes lower needToShow and open MoreAppActivity with no
                // extras.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        OneSignalApplication.needToShow=false;
                        Intent intent = new Intent(MainActivity.this, MoreAppActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        OneSignalApplication.needToShow=false;
                        Intent intent = new Intent(MainActivity.this, MoreAppActivity.class);
                        startActivity(intent);

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });

                // The flag goes up only once an ad has loaded and is about to be shown.
                OneSignalApplication.needToShow=true;
                interstitialAd.show(MainActivity.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // When the exit ad fails to load, the user reaches MoreAppActivity anyway, and
                // needToShow is not touched.
                Intent intent = new Intent(MainActivity.this, MoreAppActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Registers each asset view with the NativeAdView so the SDK knows which view shows which
     * asset. populateNativeAdView later casts these same views to TextView, Button, ImageView and
     * RatingBar, so the layout must use those types for these ids.
     */
    private void initNativeAdvanceAds() {
        nativeAdView = findViewById(R.id.ad_view);
        // Locate the view that will hold the media asset.
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        // Specify the asset views of the native ad.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        // Loading starts only after every asset view is registered, so even a fast callback finds
        // the views already wired.
        loadNativeAds();
    }

    private void loadNativeAds() {

        // Video assets in the native ad start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        // Uses the homenative unit. Load failures only reach the base listener, so the ad frame
        // simply stays hidden.
        adLoader = new AdLoader.Builder(this, SplashActivity.homenative)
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
                        // The ad is stored before any display check, so onDestroy can release it
                        // even if it is never shown.
                        MainActivity.this.nativeAd = nativeAd;
                        // The ad is displayed only once the loader reports no request still in
                        // flight. While the loader is still busy, the ad is kept in the field but
                        // not shown.
                        if (adLoader.isLoading()) {
                        } else {
                            flNativeAds.setVisibility(View.VISIBLE);
                            populateNativeAdView(nativeAd, nativeAdView);
                        }
                    }
                }).build();

        // A single loadAd call requests one native ad, using the consent-aware request from
        // ConsentSDK.
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // The video controller comes from the ad's media content. The end-of-video callback does
        // nothing beyond the base class.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        // Some assets are guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The icon is optional, so the SDK may return null for it.
        NativeAd.Image icon = nativeAd.getIcon();

        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the layout does not
        // shift between ads that have an icon and ads that don't.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // The star rating is a nullable Double. When present it is narrowed with floatValue for
        // the RatingBar, so 4.5 becomes 4.5f.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // The advertiser name is optional too. When it is missing, the view is hidden but keeps
        // its space, as with the icon and the rating.
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }


    /**
     * The loaded native ad, if any, is released with the screen.
     */
    @Override
    protected void onDestroy() {
        // Only the ad currently held in the field is destroyed. The null check covers a screen
        // closed before any ad arrived.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The ad is released before the base class finishes tearing down the activity.
        super.onDestroy();
    }
}
