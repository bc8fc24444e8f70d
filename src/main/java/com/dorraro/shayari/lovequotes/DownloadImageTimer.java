/*
 * Calls hideControls on the activity once the countdown ends, so the controls hide after
 * millisInFuture milliseconds; ticks do nothing, and cancelling the timer first keeps them shown.
 */
package com.dorraro.shayari.lovequotes;

import android.os.CountDownTimer;

class DownloadImageTimer extends CountDownTimer {

    final DownloadImageActivity activity;

    DownloadImageTimer(DownloadImageActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        activity.hideControls();
    }
}
