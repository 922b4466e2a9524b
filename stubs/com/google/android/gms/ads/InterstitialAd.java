/** Stand-in for Google Mobile Ads, an ad service not served here: only the members this app calls. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The listener is dropped, so no callbacks fire.
     */
    public void setAdListener(AdListener listener) {
    }
}
