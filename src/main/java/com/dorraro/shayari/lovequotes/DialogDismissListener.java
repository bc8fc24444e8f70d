/*
 * Click handler that closes the starting activity's exit dialog if it is showing and clears the
 * animated view's animation. Unlike the finishing variant, it leaves the activity running.
 */
package com.dorraro.shayari.lovequotes;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final StartingActivity activity;

    DialogDismissListener(StartingActivity activity) {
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
    }
}
