/** Stand-in for the Appnext SDK, an ad service not served here: only the members this app calls. */
package com.appnext.banners;

import com.appnext.core.AppnextError;

public class BannerListener {
    public void onError(AppnextError error) {
    }

    public void onAdLoaded(String bannerID) {
    }

    public void adImpression() {
    }

    public void onAdClicked() {
    }
}
