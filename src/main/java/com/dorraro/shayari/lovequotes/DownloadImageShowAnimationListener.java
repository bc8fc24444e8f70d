/*
 * Hides the activity's toolbar with GONE once the animation it listens to ends, so the toolbar
 * leaves the layout only after the animation finishes; start and repeat do nothing.
 */
package com.dorraro.shayari.lovequotes;

import android.view.View;
import android.view.animation.Animation;

class DownloadImageShowAnimationListener implements Animation.AnimationListener {

    final DownloadImageActivity activity;

    DownloadImageShowAnimationListener(DownloadImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.toolbar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
