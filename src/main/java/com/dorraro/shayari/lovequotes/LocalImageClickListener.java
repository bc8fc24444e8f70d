/*
 * Handles clicks on the in-house interstitial image. The path is read at click time from
 * localImagePaths at localImageIndex, so the click follows whatever index is current then.
 */
package com.dorraro.shayari.lovequotes;

import android.app.Activity;
import android.view.View;

import java.io.File;

/**
 * Opens the store page of the cached promo shown full screen (its file is named after its store
 * id), then closes that activity.
 */
class LocalImageClickListener implements View.OnClickListener {

    final ShayariApplication app;
    final Activity activity;

    LocalImageClickListener(ShayariApplication app, Activity activity) {
        this.app = app;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        app.openStorePage(activity, new File(app.localImagePaths.get(app.localImageIndex)).getName());
        // Finishing right after starting the store page takes the interstitial off the back stack.
        activity.finish();
    }
}
