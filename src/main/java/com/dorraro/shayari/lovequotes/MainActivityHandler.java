/*
 * Shows the main activity's progress view when a message with what 123 arrives and ignores all
 * others; returning false passes every message on to the Handler.
 */
package com.dorraro.shayari.lovequotes;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MainActivityHandler implements Handler.Callback {

    final MainActivity activity;

    MainActivityHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if(message.what == 123) activity.progressView.setVisibility(View.VISIBLE);
        return false;
    }
}
