/*
 * Retries a failed AdMob native ad load. On failure the listener posts itself on the handler, and
 * its run asks the application to load the ad again with the stored context.
 */
package com.dorraro.shayari.lovequotes;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Loads the AdMob native ad again retryDelay seconds after a load failed.
 */
class AdmobNativeAdListener extends AdListener implements Runnable {

    final Context context;
    final Handler handler;

    AdmobNativeAdListener(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The 1000L makes the product a long, so a retryDelay of 30 gives 30000 ms without int
        // overflow; each failure schedules exactly one more attempt.
        handler.postDelayed(this, ShayariApplication.getInstance().retryDelay * 1000L);
    }

    @Override
    public void run() {
        ShayariApplication.getInstance().loadNativeAd(context);
    }
}
