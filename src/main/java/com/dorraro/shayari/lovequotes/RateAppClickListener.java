/*
 * Click handler that closes the starting activity's exit dialog the same way the other dialog
 * listeners do, and then opens this app's store listing, built from the package name.
 */
package com.dorraro.shayari.lovequotes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppClickListener implements View.OnClickListener {
    final StartingActivity activity;
    RateAppClickListener(StartingActivity activity) {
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
        // The market: link is tried first. When no installed app handles it, startActivity throws
        // ActivityNotFoundException and the catch opens the same details page over http in a
        // browser.
        try {
            Intent marketIntent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id="
                            + activity.getPackageName()));
            // Starting from an Activity needs no new-task flag, unlike openStorePage in
            // ShayariApplication, which may be given the application context.
            activity.startActivity(marketIntent);

        } catch (ActivityNotFoundException anfe) {
            Intent webIntent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + activity.getPackageName()));
            activity.startActivity(webIntent);
        }

    }

}
