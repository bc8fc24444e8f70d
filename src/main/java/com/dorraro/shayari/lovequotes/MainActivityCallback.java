/*
 * Picasso callback that hides a main list cell's loading view once that cell's image loads; on
 * error the loading view is left as it is.
 */
package com.dorraro.shayari.lovequotes;

import android.view.View;

class MainActivityCallback implements com.squareup.picasso.Callback {

    final MainActivity.MainActivityAdapter.MainActivityHolder holder;

    /**
     * The adapter argument is not stored; only the holder is kept.
     */
    MainActivityCallback(MainActivity.MainActivityAdapter mainActivityAdapter, MainActivity.MainActivityAdapter.MainActivityHolder mainActivityHolder) {
        this.holder = mainActivityHolder;
    }

    @Override
    public void onSuccess() {
        holder.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onError() {

    }
}
