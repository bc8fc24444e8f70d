/*
 * Picasso callback that hides a download grid cell's loading view once that cell's image loads; on
 * error the loading view is left as it is.
 */
package com.dorraro.shayari.lovequotes;

import android.view.View;

class DownloadGridCallback implements com.squareup.picasso.Callback {
    final DownloadGrid.DownloadGridAdapter.DownloadGridHolder holder;

    /**
     * The adapter argument is not stored; only the holder is kept.
     */
    DownloadGridCallback(DownloadGrid.DownloadGridAdapter downloadGridAdapter, DownloadGrid.DownloadGridAdapter.DownloadGridHolder downloadGridHolder) {
        this.holder = downloadGridHolder;
    }

    @Override
    public void onSuccess() {
        holder.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onError() {

    }
}
