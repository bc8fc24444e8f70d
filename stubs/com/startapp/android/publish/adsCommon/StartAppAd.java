// Stand-in for StartApp's StartAppAd (no ad network here): showing an ad only logs it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Context context) {
        // Logs instead of showing an ad.
        Log.i("StartAppAd", "no StartApp network here: no ad shown");
    }
}
