/*
 * Stand-in for ConsentSDK, the ad service's consent helper, which no registry here serves: only
 * the members this app calls. It knows no location, so no user is taken to be in the EEA and no
 * consent dialog is ever shown.
 */
package com.ayoubfletcher.consentsdk;

import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class ConsentSDK {

    public static AdRequest getAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }

    public static boolean isUserLocationWithinEea(Context context) {
        return false;
    }

    /** With no dialog to show, the callback hears at once that no consent form was needed. */
    public void checkConsent(ConsentCallback callback) {
        callback.onResult(false);
    }

    public interface ConsentCallback {
        void onResult(boolean isRequestLocationInEeaOrUnknown);
    }

    public static class Builder {
        /** The consent dialog; none is ever made. */
        public static Dialog dialog;

        public Builder(Context context) {
        }

        public Builder addCustomLogTag(String tag) {
            return this;
        }

        public Builder addPublisherId(String publisherId) {
            return this;
        }

        public ConsentSDK build() {
            return new ConsentSDK();
        }
    }
}
