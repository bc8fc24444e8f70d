// Stand-in for Google Mobile Ads' UnifiedNativeAd (no ad network here): the stand-in loader never
// makes one; a test builds it and fills the fields it wants shown.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {
    public String headline, body, callToAction, price;
    public Double starRating;
    public NativeAd.Image icon;
    private final VideoController videoController = new VideoController();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getPrice() {
        return price;
    }

    public Double getStarRating() {
        return starRating;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public MediaContent getMediaContent() {
        return null;
    }
}
