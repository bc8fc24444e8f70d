/*
 * Asks the owner to load a fresh AdMob interstitial each time one is closed, using the activity
 * given at creation; load failures and clicks are ignored.
 */
package com.dorraro.shayari.lovequotes;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {

    final ShayariApplication owner;
    final Activity activity;

    InterstitialAdListener(ShayariApplication owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Loading here means the next interstitial is fetched as soon as the previous one is
        // dismissed.
        owner.loadAdmobInterstitial(activity);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdClicked() {

    }
}
