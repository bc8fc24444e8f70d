// Stand-in for Facebook Audience Network's InterstitialAd (no ad network here): a load fills
// nothing; only a test sets loaded. show() stands for the ad being seen and closed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * Does nothing here; the Audience Network SDK requests an ad.
     */
    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        boolean shown = loaded;
        loaded = false;
        return shown;
    }
}
