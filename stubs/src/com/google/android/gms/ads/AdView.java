/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
 * app calls. No ad is ever shown: every load answers "failed to load" (no fill).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A plain empty frame: its load fails (no fill), so it holds and shows nothing; the unit id
 * and size it is given go unused. */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** Fails at once (no fill); the app sets no listener on its banners, so nobody is told. */
    public void loadAd(AdRequest adRequest) {
    }

    /** Nothing to release: the frame loads and holds nothing. */
    public void destroy() {
    }
}
