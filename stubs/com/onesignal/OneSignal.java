// Stand-in for the OneSignal push SDK (no push service here): init() only logs that it started.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public void init() {
            // Only logs; the OneSignal SDK registers the device for push.
            Log.i("OneSignal", "OneSignal stand-in started");
        }
    }
}
