/*
 * Click handler that closes the starting activity's exit dialog when it is showing, clears any
 * animation left on its animated view, and then finishes the activity whether or not the dialog
 * was open.
 */
package com.dorraro.shayari.lovequotes;

import android.view.View;

class DialogDismissFinishListener implements View.OnClickListener {

    final StartingActivity activity;
    DialogDismissFinishListener(StartingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (activity.exitDialog != null
                && activity.exitDialog.isShowing()) {

            activity.exitDialog.dismiss();

            if (activity.animatedView.getAnimation() != null) {
                activity.animatedView.setAnimation(null);
            }
        }
        activity.finish();
    }
}
