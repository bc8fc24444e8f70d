/*
 * Removes the bottom bar from the layout with GONE once the animation it listens to ends, so the
 * bar disappears only after the animation has played; start and repeat do nothing.
 */
package com.dorraro.shayari.lovequotes;

import android.view.View;
import android.view.animation.Animation;

class DownloadImageHideAnimationListener implements Animation.AnimationListener {

    final DownloadImageActivity activity;

    DownloadImageHideAnimationListener(DownloadImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
