/*
 * A full-screen activity that shows one cached promo from the application, with a close button
 * that only finishes the activity.
 */
package com.dorraro.shayari.lovequotes;

import android.app.Activity;
import android.os.Bundle;

/**
 * The in-house interstitial: the next cached promo image full screen, with a close button.
 */
public class AdsInterstitial extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_interstitial);
        ShayariApplication app = (ShayariApplication) getApplication();
        // The index moves before the image loads; AdsTest expects it to be 0 after the first
        // opening.
        app.advanceLocalIndex();
        app.loadLocalImage(findViewById(R.id.ad_image), this);
        findViewById(R.id.close).setOnClickListener(view -> finish());
    }
}
