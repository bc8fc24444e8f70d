/*
 * Handles clicks on the quote banner. quoteIndex is read at click time, so the click opens
 * whichever quoteFileNames entry is current then, not the one current when the listener was
 * created.
 */
package com.dorraro.shayari.lovequotes;

import android.content.Context;
import android.view.View;

/**
 * Opens the store page of the quote banner's promo, the one at quoteIndex.
 */
class QuoteImageClickListener implements View.OnClickListener {

    final ShayariApplication app;
    final Context context;

    QuoteImageClickListener(ShayariApplication app, Context context) {
        this.app = app;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        app.openStorePage(context, app.quoteFileNames.get(app.quoteIndex));
    }
}
