/*
 * Runs the launch screen: a progress bar fills over about five seconds, then a flag is fetched,
 * then a key-value list of ad unit ids and switches is fetched, cached in shared preferences and
 * published through the static fields, and finally the user is sent to MainActivity either
 * directly or after a consent check and an ad. Control passes from the UI thread to OkHttp
 * callback threads and back through runOnUiThread or short-lived looper threads, so several steps
 * run off the main thread. The order matters: flagtask settles Utils25.flag before getOnlineIds
 * runs, and pubid and the other ids are loaded before next builds the consent SDK and goToMain
 * picks between the app open ad timer and the interstitial. Failures of either request fall back
 * to the flag value or the cached ids rather than stopping the flow.
 */
package com.torvavo.remotecontrolfordvb.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.torvavo.remotecontrolfordvb.R;
import com.torvavo.remotecontrolfordvb.onesignal.OneSignalApplication;
import com.torvavo.remotecontrolfordvb.permissionhelper.ActivityManagePermission;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SplashActivity extends ActivityManagePermission {

    /**
     * Ad unit ids and switches for the rest of the app; each starts as "11" until getOnlineIds
     * replaces it with the cached value and then, if the config request succeeds, with the server
     * value. Being public static, they can be read through the class from anywhere without an
     * instance.
     */
    public static String
            pubid = "11",
            exitmee = "11",
            appopen = "11",
            dvbbanner = "11",
            splash = "11",
            denbanner = "11",
            hathwaybanner = "11",
            sitidigitalbanner = "11",
            sundirectbanner = "11",
            tataskybanner = "11",
            videoconbanner = "11",
            masterremotebanner = "11",
            notworkingbanner = "11",
            dvb_allremoteintertiak = "11",
            den_allremoteintertiak = "11",
            hathway_allremoteintertiak = "11",
            sitidigital_allremoteintertiak = "11",
            sundirect_allremoteintertiak = "11",
            tatasky_allremoteintertiak = "11",
            videocon_allremoteintertiak = "11",
            dvbintertiak = "11",
            denintertiak = "11",
            hathwayintertiak = "11",
            sitidigitalintertiak = "11",
            sundirectintertiak = "11",
            tataskyintertiak = "11",
            videoconintertiak = "11",
            isshowingintertialSplash = "11",
            exitnative = "11",
            homenative = "11",
            ads_loading_flg = "11";

    /**
     * Set in getOnlineIds and kept as fields because the config callback, running later on an
     * OkHttp thread, writes the fetched values back through myEdit.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;
    ProgressBar progressBar;
    /**
     * Written only by the loader thread in loadProgress; it climbs by 2 per step and reaches 100
     * after the 50 steps.
     */
    int progress = 0;
    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper and the runnables posted from the loader thread update the bar on
     * the UI thread.
     */
    Handler progressHandler = new Handler();
    public static boolean isLoaded = false;
    SharedPreferences sensorSP;
    /**
     * Rebuilt by initConsentSDK on each call to next, so it carries the pubid current at that
     * moment.
     */
    private ConsentSDK consentSDK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        progressBar = findViewById(R.id.progressBar);

        // The whole launch sequence starts here: the progress loader calls flagtask when the bar
        // is full, and every later step is chained from network callbacks.
        loadProgress();

    }


    /**
     * Loads cached ids from the "bdcPref" file first, so the static fields hold the last saved
     * values, or "11" when nothing was saved, even if the fetch below fails. It is called from
     * flagtask's OkHttp callback, so it runs on a background thread; its branches end in loadAds
     * or a delayed start of MainActivity.
     */
    private void getOnlineIds() {

        sharedPreferences = getSharedPreferences("bdcPref", MODE_PRIVATE);
        myEdit = sharedPreferences.edit();

        // The keys match the ones written back after a successful fetch, so a value fetched once
        // is reused on later launches until the server sends a new one.
        dvbbanner = sharedPreferences.getString("dvbbanner", "11");
        denbanner = sharedPreferences.getString("denbanner", "11");
        hathwaybanner = sharedPreferences.getString("hathwaybanner", "11");
        sitidigitalbanner = sharedPreferences.getString("sitidigitalbanner", "11");
        sundirectbanner = sharedPreferences.getString("sundirectbanner", "11");
        tataskybanner = sharedPreferences.getString("tataskybanner", "11");
        videoconbanner = sharedPreferences.getString("videoconbanner", "11");
        masterremotebanner = sharedPreferences.getString("masterremotebanner", "11");
        notworkingbanner = sharedPreferences.getString("notworkingbanner", "11");
        isshowingintertialSplash = sharedPreferences.getString("isshowingintertialSplash", "11");
        ads_loading_flg = sharedPreferences.getString("ads_loading_flg", "11");
        exitmee = sharedPreferences.getString("exitmee", "11");
        splash = sharedPreferences.getString("splash", "11");


        dvbintertiak = sharedPreferences.getString("dvbintertiak", "11");
        hathwayintertiak = sharedPreferences.getString("hathwayintertiak", "11");
        denintertiak = sharedPreferences.getString("denintertiak", "11");
        sitidigitalintertiak = sharedPreferences.getString("sitidigitalintertiak", "11");
        sundirectintertiak = sharedPreferences.getString("sundirectintertiak", "11");
        tataskyintertiak = sharedPreferences.getString("tataskyintertiak", "11");
        videoconintertiak = sharedPreferences.getString("videoconintertiak", "11");
        dvb_allremoteintertiak = sharedPreferences.getString("dvb_allremoteintertiak", "11");
        den_allremoteintertiak = sharedPreferences.getString("den_allremoteintertiak", "11");
        hathway_allremoteintertiak = sharedPreferences.getString("hathway_allremoteintertiak", "11");
        sitidigital_allremoteintertiak = sharedPreferences.getString("sitidigital_allremoteintertiak", "11");
        sundirect_allremoteintertiak = sharedPreferences.getString("sundirect_allremoteintertiak", "11");
        tatasky_allremoteintertiak = sharedPreferences.getString("tatasky_allremoteintertiak", "11");
        videocon_allremoteintertiak = sharedPreferences.getString("videocon_allremoteintertiak", "11");
        homenative = sharedPreferences.getString("homenative", "11");
        exitnative = sharedPreferences.getString("exitnative", "11");
        appopen = sharedPreferences.getString("appopen", "11");
        pubid = sharedPreferences.getString("pubid", "11");


        // With no connection the request is skipped; the cached values stay in place and the
        // else-if branch below starts MainActivity after two seconds.
        if (isNetworkAvailable()) {
            try {

                OkHttpClient client = new OkHttpClient();
                final Request idsRequest = new Request.Builder()
                        .url("http://config.example/com.torvavo.remotecontrolfordvb.v7.txt")
                        .build();


                Call idsCall = client.newCall(idsRequest);
                // enqueue returns at once and OkHttp calls back on one of its own worker threads,
                // so both callbacks below run off the UI thread.
                idsCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {


                        // The fallback is posted to the UI thread so that the Handler created
                        // inside it binds to the main looper.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // The connection is checked again: if it is gone, MainActivity
                                // opens after one second without ads; otherwise the failure is
                                // treated like an unchanged config and the ad flow runs with the
                                // cached ids.
                                if (!isNetworkAvailable()) {


                                    // Created on the UI thread, so this Handler uses the main
                                    // looper and MainActivity is started there after one second.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                            startActivity(intent);

                                        }
                                    }, 1000);


                                } else {
                                    loadAds();
                                }

                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {


                        // A non-success status goes the failure way before any parsing, so the
                        // static fields keep the cached values and nothing is saved.
                        if (!response.isSuccessful()) {
                            response.close();
                            onFailure(call, new IOException("Unexpected code " + response));
                        } else {
                            // Each header is printed to standard output as "name: value"; nothing
                            // else in this method reads them.
                            Headers responseHeaders = response.headers();
                            for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                                System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                            }

                            // string() reads the whole body and closes it, and trim drops
                            // surrounding whitespace such as a trailing newline, so the last value
                            // carries no line break.
                            String responseBody = response.body().string().trim();
                            String[] arr;
                            // Entries look like "key$value", separated by '#'. An entry with no
                            // value part is skipped, so its key keeps the cached value.
                            arr = responseBody.split("#");
                            String[] keyAndValue = null;
                            for (int j = 0; j < arr.length; j++) {

                                // For a body of "pubid$abc#splash$xyz#foo" the entries are
                                // "pubid$abc", "splash$xyz" and "foo"; the first two split into a
                                // key and a value, while "foo" gives one part and is skipped.
                                // "key$" also gives one part, because split drops trailing empty
                                // strings, and "k$a$b" keeps only "a" as its value.
                                keyAndValue = arr[j].split("\\$");
                                if (keyAndValue.length < 2) {
                                    continue;
                                }
                                // Keys are trimmed and matched exactly, case included; if a key
                                // appears twice, the later entry wins because each case simply
                                // overwrites its field.
                                switch (keyAndValue[0].trim()) {
                                    case "pubid":
                                        // Splitting arr[j] again yields the same parts as
                                        // keyAndValue, so each case stores keyAndValue[1] trimmed.
                                        pubid = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "dvbbanner":
                                        dvbbanner = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "denbanner":
                                        denbanner = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "hathwaybanner":
                                        hathwaybanner = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "sitidigitalbanner":
                                        sitidigitalbanner = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "sundirectbanner":
                                        sundirectbanner = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "tataskybanner":
                                        tataskybanner = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "videoconbanner":
                                        videoconbanner = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "masterremotebanner":
                                        masterremotebanner = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "notworkingbanner":
                                        notworkingbanner = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "isshowingintertialSplash":
                                        isshowingintertialSplash = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "ads_loading_flg":
                                        ads_loading_flg = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "exitmee":
                                        exitmee = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "splash":
                                        splash = arr[j].split("\\$")[1].trim();
                                        break;


                                    case "dvbintertiak":
                                        dvbintertiak = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "hathwayintertiak":
                                        hathwayintertiak = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "denintertiak":
                                        denintertiak = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "sitidigitalintertiak":
                                        sitidigitalintertiak = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "sundirectintertiak":
                                        sundirectintertiak = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "tataskyintertiak":
                                        tataskyintertiak = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "videoconintertiak":
                                        videoconintertiak = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "dvb_allremoteintertiak":
                                        dvb_allremoteintertiak = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "den_allremoteintertiak":
                                        den_allremoteintertiak = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "hathway_allremoteintertiak":
                                        hathway_allremoteintertiak = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "sitidigital_allremoteintertiak":
                                        sitidigital_allremoteintertiak = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "sundirect_allremoteintertiak":
                                        sundirect_allremoteintertiak = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "tatasky_allremoteintertiak":
                                        tatasky_allremoteintertiak = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "videocon_allremoteintertiak":
                                        videocon_allremoteintertiak = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "homenative":
                                        homenative = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "exitnative":
                                        exitnative = arr[j].split("\\$")[1].trim();
                                        break;

                                    case "appopen":
                                        appopen = arr[j].split("\\$")[1].trim();
                                        break;

                                    // Unknown keys, including an empty one, are ignored and change
                                    // no field.
                                    default:
                                        break;
                                }

                            }


                            // Every field is written back, not only those present in the response,
                            // so the saved copy becomes the full current set: fetched values for
                            // keys that came back and the previously cached values for the rest.
                            myEdit.putString("dvbbanner", dvbbanner);
                            myEdit.putString("denbanner", denbanner);
                            myEdit.putString("hathwaybanner", hathwaybanner);
                            myEdit.putString("sitidigitalbanner", sitidigitalbanner);
                            myEdit.putString("sundirectbanner", sundirectbanner);
                            myEdit.putString("tataskybanner", tataskybanner);
                            myEdit.putString("videoconbanner", videoconbanner);
                            myEdit.putString("masterremotebanner", masterremotebanner);
                            myEdit.putString("notworkingbanner", notworkingbanner);
                            myEdit.putString("exitmee", exitmee);
                            myEdit.putString("splash", splash);
                            myEdit.putString("isshowingintertialSplash", isshowingintertialSplash);
                            myEdit.putString("ads_loading_flg", ads_loading_flg);
                            myEdit.putString("dvbintertiak", dvbintertiak);
                            myEdit.putString("hathwayintertiak", hathwayintertiak);
                            myEdit.putString("denintertiak", denintertiak);
                            myEdit.putString("sitidigitalintertiak", sitidigitalintertiak);
                            myEdit.putString("sundirectintertiak", sundirectintertiak);
                            myEdit.putString("tataskyintertiak", tataskyintertiak);
                            myEdit.putString("videoconintertiak", videoconintertiak);
                            myEdit.putString("dvb_allremoteintertiak", dvb_allremoteintertiak);
                            myEdit.putString("den_allremoteintertiak", den_allremoteintertiak);
                            myEdit.putString("hathway_allremoteintertiak", hathway_allremoteintertiak);
                            myEdit.putString("sitidigital_allremoteintertiak", sitidigital_allremoteintertiak);
                            myEdit.putString("sundirect_allremoteintertiak", sundirect_allremoteintertiak);
                            myEdit.putString("tatasky_allremoteintertiak", tatasky_allremoteintertiak);
                            myEdit.putString("videocon_allremoteintertiak", videocon_allremoteintertiak);
                            myEdit.putString("homenative", homenative);
                            myEdit.putString("exitnative", exitnative);
                            myEdit.putString("appopen", appopen);
                            myEdit.putString("pubid", pubid);

                            // commit writes synchronously; this runs on the OkHttp thread, so the
                            // UI thread is not held up, and the values are stored before the ad
                            // flow starts.
                            myEdit.commit();


                            // The next step is chosen on the UI thread, so on this path loadAds
                            // and the consent check it may start run there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if (!isNetworkAvailable()) {
                                        // Starts a short-lived thread with its own looper; its
                                        // handler waits two seconds, quits that looper so loop()
                                        // returns and the thread can end, and starts MainActivity
                                        // from that thread.
                                        new Thread() {
                                            public void run() {
                                                Looper.prepare();
                                                final Handler handler = new Handler();
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        handler.removeCallbacks(this);
                                                        Looper.myLooper().quit();
                                                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                                        startActivity(intent);
                                                    }
                                                }, 2000);
                                                Looper.loop();
                                            }
                                        }.start();
                                    } else {
                                        loadAds();
                                    }
                                }
                            });


                        }
                    }
                });
            } catch (Exception e) {
                // Reached when building the client, request or call throws before anything is
                // queued; the same two-second fallback or loadAds follows, but on the background
                // thread that called getOnlineIds.
                if (!isNetworkAvailable()) {
                    new Thread() {
                        public void run() {
                            Looper.prepare();
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    handler.removeCallbacks(this);
                                    Looper.myLooper().quit();
                                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                    startActivity(intent);
                                }
                            }, 2000);
                            Looper.loop();
                        }
                    }.start();
                } else {
                    loadAds();
                }
            }
        } else if (!isNetworkAvailable()) {
            new Thread() {
                public void run() {
                    Looper.prepare();
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler.removeCallbacks(this);
                            Looper.myLooper().quit();
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }, 2000);
                    Looper.loop();
                }
            }.start();
        } else {
            loadAds();
        }
    }

    /**
     * Runs the consent step and then goToMain. The consent SDK is rebuilt here with the current
     * pubid, so this must come after getOnlineIds has loaded it. Only a user inside the EEA, with
     * a connection and no stored consent flag, goes through checkConsent; everyone else goes
     * straight to goToMain.
     */
    void next() {
        initConsentSDK(getApplicationContext());
        if (!isConsentDone()) {

            if (isNetworkAvailable() && ConsentSDK.isUserLocationWithinEea(getApplicationContext())) {
                consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                    @Override
                    public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                        // The flag is stored whatever the result, so checkConsent is not run again
                        // on later launches for this user; users outside the EEA never get the
                        // flag and have their location tested on each launch.
                        setPref();

                        // The dialog is reached through a static field on the SDK's builder and is
                        // dismissed here before moving on.
                        ConsentSDK.Builder.dialog.dismiss();
                        goToMain();
                    }
                });
            } else {
                goToMain();
            }

        } else {

            goToMain();

        }
    }

    /**
     * Chooses the launch ad from isshowingintertialSplash: "0", matched without regard to case,
     * selects the app open ad with a 30 second timer, and any other value, the default "11"
     * included, selects the interstitial whose unit id is splash.
     */
    private void goToMain() {

        if (isshowingintertialSplash.equalsIgnoreCase("0")) {
            // Resets the countdown state before a fresh timer starts.
            secondsRemaining = 0;

            // A load is requested only when no ad is ready yet; the timer then checks the manager
            // once per second to see whether the load finished or failed.
            if (!((OneSignalApplication) getApplication()).appOpenAdManager.isAdAvailable()) {
                ((OneSignalApplication) getApplication()).appOpenAdManager.loadAd(this);
            }

            createTimer(30);
        } else {
            // ********** Loading Interstitial Ad **********

            loadInterstitial();

        }

    }


    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network getActiveNetworkInfo returns null and the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Builds a new ConsentSDK for this activity with the current value of pubid, replacing any
     * earlier instance.
     */
    private void initConsentSDK(Context context) {
        consentSDK = new ConsentSDK.Builder(SplashActivity.this)
                .addCustomLogTag("CUSTOM_TAG") // Add custom tag
                .addPublisherId(pubid) // Add your admob publisher id
                .build();
    }

    /**
     * Marks consent as handled in the separate "consentpreff" file; apply updates the in-memory
     * copy at once, so isConsentDone sees true straight away in this process.
     */
    void setPref() {
        SharedPreferences sharedPreferences = getSharedPreferences("consentpreff", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isDone", true);
        editor.apply();
    }

    /**
     * Reads the flag written by setPref; it stays false until setPref has run.
     */
    boolean isConsentDone() {
        SharedPreferences sharedPreferences = getSharedPreferences("consentpreff", MODE_PRIVATE);
        return sharedPreferences.getBoolean("isDone", false);
    }

    /**
     * Fetches a single integer from the URL in R.string.myurl into Utils25.flag, which loadAds
     * reads to choose between the ad flow and going straight to MainActivity. Both callbacks go on
     * to getOnlineIds, so the flag is settled before the ids are fetched.
     */
    public void flagtask() {
        try {

            OkHttpClient client = new OkHttpClient();
            final Request request = new Request.Builder()
                    .url(getResources().getString(R.string.myurl))
                    .build();


            Call flagCall = client.newCall(request);
            flagCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed request sets the flag to 0, which selects the ad flow in loadAds.
                    Utils25.flag = 0;
                    getOnlineIds();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String myResponse = "";

                    // A non-success status is routed through onFailure, so it also sets the flag
                    // to 0 and continues to getOnlineIds.
                    if (!response.isSuccessful()) {
                        response.close();
                        onFailure(call, new IOException("Unexpected code " + response));
                    } else {
                        Headers responseHeaders = response.headers();
                        for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                            System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                        }


                        try {

                            // If reading the body fails, the empty string is used instead; parsing
                            // it below fails and the flag is left as it was.
                            myResponse = response.body().string();

                        } catch (Exception e) {

                            // The body is closed once a read fails, so it is not read again.
                            myResponse = "";
                        }

                        if (myResponse != null) {
                            try {
                                // For a body of " 1\n", trim gives "1" and the flag becomes 1; a
                                // non-numeric body throws, the exception is swallowed and
                                // Utils25.flag keeps whatever value it already had.
                                Utils25.flag = Integer.parseInt(myResponse.trim());
                            } catch (Exception e) {
                            }
                        }

                        // Runs on the OkHttp thread, so getOnlineIds and its fallbacks start from
                        // here off the UI thread.
                        getOnlineIds();
                    }
                }
            });


        } catch (Exception e) {

        }

    }

    /**
     * The flag decides between the ad flow and opening MainActivity directly. Callers may be on a
     * background thread, so startActivity is posted to the UI thread, while next (the consent step,
     * then goToMain) runs on the caller's thread.
     */
    private void loadAds() {

        try {


            if (Utils25.flag == 0) {
                next();
            } else {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {


            // The same choice is made again from the catch block, so if next throws on the first
            // attempt it is called once more.
            if (Utils25.flag == 0) {

                next();

            } else {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                });
            }
        }

    }

    /**
     * Seconds left on the app open ad timer; each tick sets it, and goToMain and onFinish reset it
     * to 0.
     */
    private long secondsRemaining;

    /**
     * Counts down and, once per second, checks in order: no connection, a failed ad load, then an
     * available ad. The first that holds starts MainActivity, after the ad in the last case, and
     * cancels the timer; if none holds before the end, onFinish offers the ad one last time.
     */
    private void createTimer(long seconds) {
        CountDownTimer countDownTimer =
                new CountDownTimer(seconds * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // With 30 seconds, a tick at 28,500 ms left gives 28 + 1 = 29, below 30,
                        // so the checks run; ticks while 29,000 ms or more remain give 30 or more
                        // and are skipped, which gives the load a short head start.
                        secondsRemaining = ((millisUntilFinished / 1000) + 1);
                        if (secondsRemaining < seconds) {

                            // Losing the connection ends the wait at once without an ad.
                            if (!isNetworkAvailable()) {
                                OneSignalApplication.needToShow = false;
                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                startActivity(intent);
                                cancel();
                            } else if (secondsRemaining < seconds && ((OneSignalApplication) getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                                OneSignalApplication.needToShow = false;
                                ((OneSignalApplication) getApplication()).appOpenAdManager.isFaildLoadingAd = false;
                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                startActivity(intent);
                                cancel();
                            } else if (secondsRemaining < seconds && ((OneSignalApplication) getApplication()).appOpenAdManager.isAdAvailable()) {
                                Application application = getApplication();

                                // If the application is not an instance of OneSignalApplication,
                                // start the MainActivity without showing the app open ad.
                                if (!(application instanceof OneSignalApplication)) {
                                    OneSignalApplication.needToShow = false;
                                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    cancel();
                                } else {
                                    // Show the app open ad.
                                    ((OneSignalApplication) application).showAdIfAvailable(
                                            SplashActivity.this,
                                            new OneSignalApplication.OnShowAdCompleteListener() {
                                                @Override
                                                public void onShowAdComplete() {
                                                    OneSignalApplication.needToShow = false;

                                                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                                    startActivity(intent);
                                                }
                                            });

                                    // cancel follows showAdIfAvailable so no later tick tries to
                                    // show the ad again; MainActivity is started by the listener
                                    // once the ad completes.
                                    cancel();
                                }
                            }

                        }

                    }

                    @Override
                    public void onFinish() {
                        secondsRemaining = 0;
                        Application application = getApplication();
                        if (!(application instanceof OneSignalApplication)) {
                            OneSignalApplication.needToShow = false;
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                        } else {
                            ((OneSignalApplication) application)
                                    .showAdIfAvailable(
                                            SplashActivity.this,
                                            new OneSignalApplication.OnShowAdCompleteListener() {
                                                @Override
                                                public void onShowAdComplete() {
                                                    OneSignalApplication.needToShow = false;

                                                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                                    startActivity(intent);
                                                }
                                            });
                        }

                    }
                };
        countDownTimer.start();
    }


    /**
     * Loads an interstitial with the unit id in splash and an ad request from
     * ConsentSDK.getAdRequest; a failed load, a failed show and a dismissal each end in
     * navigateTo.
     */
    private void loadInterstitial() {

        InterstitialAd.load(this, splash,
                ConsentSDK.getAdRequest(this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The content callback is set before show, so a show failure or a
                        // dismissal, both reported after show, reach navigateTo.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                OneSignalApplication.needToShow = false;

                                navigateTo();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {

                                OneSignalApplication.needToShow = false;

                                navigateTo();

                            }
                        });

                        // needToShow is set true just before this interstitial shows and cleared
                        // in both end callbacks; a failed load leaves it untouched.
                        OneSignalApplication.needToShow = true;
                        // Show the ad.
                        interstitialAd.show(SplashActivity.this);

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        navigateTo();
                    }
                });
    }

    /**
     * Asks Utils25 to load an interstitial with the application context, which outlives this
     * activity, and then opens MainActivity.
     */
    private void navigateTo() {
        Utils25.loadInterstitial(getApplicationContext());
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
    }


    /**
     * Fills the bar from a background thread in 50 steps of 2, with a 100 ms sleep after each,
     * about five seconds in all, posting each step to the UI thread through progressHandler.
     */
    private void loadProgress() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 50; i++) {
                    progress += 2;
                    // Each runnable keeps the value of its own step, so only the last one reaches
                    // the max even when several run late together.
                    final int stepProgress = progress;
                    progressHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            progressBar.setProgress(stepProgress);
                            // flagtask starts only on the step whose value equals the bar's
                            // maximum: with a max of 100 that is the 50th step, with a max of 40
                            // the 20th, and with a max that is odd or above 100 it never starts.
                            if (stepProgress == progressBar.getMax()) {


                                // Before the network chain starts, every entry in the
                                // "SensorDetails" file is removed.
                                sensorSP = getSharedPreferences("SensorDetails", MODE_PRIVATE);

                                SharedPreferences.Editor SPEdit = sensorSP.edit();
                                SPEdit.clear();
                                SPEdit.apply();


                                flagtask();

                            }
                        }
                    });
                    try {
                        // An interrupted sleep is ignored, so the loop goes on to the next step
                        // without the pause.
                        Thread.sleep(100);

                    } catch (InterruptedException e) {
                    }
                }
            }
        }).start();
    }

}
