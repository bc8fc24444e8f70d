// Stand-in for Google Mobile Ads' InterstitialAd (no ad network here): a load fills nothing; only a
// test sets loaded. show() stands for the user seeing the ad and closing it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        // onAdClosed is called even if no ad was loaded, unlike Google Mobile Ads.
        if (adListener != null) adListener.onAdClosed();
    }
}
