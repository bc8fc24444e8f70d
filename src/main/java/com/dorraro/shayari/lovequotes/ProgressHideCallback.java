/*
 * Hides the given progress bar when Picasso finishes loading an image; on error the bar is left as
 * it is, and the adapter argument is not kept.
 */
package com.dorraro.shayari.lovequotes;

import android.view.View;
import android.widget.ProgressBar;

class ProgressHideCallback implements com.squareup.picasso.Callback {

    final ProgressBar bar;

    ProgressHideCallback(DownloadImageActivity.DownloadImagePagerAdapter adapter, ProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onSuccess() {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onError() {

    }
}
