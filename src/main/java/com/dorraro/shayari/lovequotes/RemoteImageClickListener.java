/*
 * Handles clicks on the promo image in a native ad frame. remoteImageIndex is read at click time,
 * and AdsTest expects the store intent to use remoteFileNames at that index.
 */
package com.dorraro.shayari.lovequotes;

import android.content.Context;
import android.view.View;

/**
 * Opens the store page of the promo shown in a native ad frame, the one at remoteImageIndex.
 */
class RemoteImageClickListener implements View.OnClickListener {

    final ShayariApplication app;
    final Context context;

    RemoteImageClickListener(ShayariApplication app, Context context) {
        this.app = app;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        app.openStorePage(context, app.remoteFileNames.get(app.remoteImageIndex));
    }
}
