/*
 * Holds static state shared across the app: the tap debounce interval, a cached interstitial, and
 * a loader that fills that cache using the splash ad unit.
 */
package com.torvavo.remotecontrolfordvb.activity;

import android.content.Context;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Utils25 {
    /**
     * In milliseconds; the activities drop any tap made less than this long after the previous
     * accepted one.
     */
    public static int Const = 3000;
    public static InterstitialAd interstitialAd;
    public static int flag;

    /**
     * Does nothing while an ad is cached. Otherwise it loads one, retries exactly once on failure,
     * and leaves interstitialAd null if both attempts fail.
     */
    public static void loadInterstitial(Context context) {
        if (interstitialAd == null) {
            InterstitialAd.load(context, SplashActivity.splash, ConsentSDK.getAdRequest(context), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    interstitialAd = null;
                    InterstitialAd.load(context, SplashActivity.splash, ConsentSDK.getAdRequest(context), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            interstitialAd = null;
                        }
                    });
                }
            });
        }
    }
}
