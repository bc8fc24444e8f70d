/*
 * Receives AdMob video lifecycle events; onVideoEnd does nothing, and the owner passed in is not
 * stored.
 */
package com.dorraro.shayari.lovequotes;

import com.google.android.gms.ads.VideoController;

class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {

    VideoLifecycleListener(ShayariApplication owner) {

    }

    @Override
    public void onVideoEnd() {

    }
}
