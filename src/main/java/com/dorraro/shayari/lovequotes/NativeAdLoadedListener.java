package com.dorraro.shayari.lovequotes;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final ShayariApplication owner;

    NativeAdLoadedListener(ShayariApplication owner) {
        this.owner = owner;
    }

    /**
     * This method gets called when an unified native ad is loaded.
     */
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Each load replaces the previously stored ad.
        owner.admobNativeAd = unifiedNativeAd;
    }
}
