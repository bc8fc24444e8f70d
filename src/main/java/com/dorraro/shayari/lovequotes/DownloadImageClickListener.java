/*
 * A click on a pager page calls hideControls on the activity that owns the adapter.
 */
package com.dorraro.shayari.lovequotes;

import android.view.View;

class DownloadImageClickListener implements View.OnClickListener {

    final DownloadImageActivity.DownloadImagePagerAdapter adapter;

    DownloadImageClickListener(DownloadImageActivity.DownloadImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.hideControls();
    }
}
