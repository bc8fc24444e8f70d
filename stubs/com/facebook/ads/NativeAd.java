// Stand-in for Facebook Audience Network's NativeAd (no ad network here): a load fills nothing; a
// test sets loaded and the texts it wants shown.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    public boolean loaded;
    public String advertiserName, adBodyText, adSocialContext, adCallToAction, sponsoredTranslation;

    public NativeAd(Context context, String placementId) {
    }

    /**
     * The listener is dropped, so, unlike the Audience Network SDK, no onAdLoaded or onError ever
     * reaches it.
     */
    public void setAdListener(NativeAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void unregisterView() {
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView,
                                           List<View> clickableViews) {
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdBodyText() {
        return adBodyText;
    }

    public String getAdSocialContext() {
        return adSocialContext;
    }

    public boolean hasCallToAction() {
        return adCallToAction != null;
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public String getSponsoredTranslation() {
        return sponsoredTranslation;
    }
}
