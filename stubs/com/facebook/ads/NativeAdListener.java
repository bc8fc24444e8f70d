// Stand-in for Facebook Audience Network's NativeAdListener (no ad network here).
package com.facebook.ads;

public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onError(Ad ad, AdError adError);

    void onMediaDownloaded(Ad ad);
}
