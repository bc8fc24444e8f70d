/*
 * Counts down for the given time and, when it ends, sets interstitialReady on the shared
 * application object so an interstitial may be shown; ticks do nothing.
 */
package com.dorraro.shayari.lovequotes;

import android.os.CountDownTimer;

class AdTimer extends CountDownTimer {

    final ShayariApplication owner;

    AdTimer(ShayariApplication owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        owner.interstitialReady = true;
    }
}
