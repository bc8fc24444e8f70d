/*
 * Receives Audience Network native ad events for the application. Every callback is empty, so
 * loads, clicks, impressions, errors and media downloads change no state, and the owner passed in
 * is not stored.
 */
package com.dorraro.shayari.lovequotes;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class FacebookNativeAdListener implements NativeAdListener {

    FacebookNativeAdListener(ShayariApplication owner) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
    }
}
