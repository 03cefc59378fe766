package com.torvavo.remotecontrolfordvb;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Interstitial ids of other ad networks (none is set) and the network check. */
public class ADHelper {
    public static String AMInterstitial, FBInterstitial, ANInterstitial;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
