/*
 * Builds the launcher. Each category button sets the application's categoryIndex before opening
 * MainActivity, which reads it in onCreate. It also records the screen size on the application,
 * starts the AdMob and Facebook native and interstitial loads, and fills the native ad frame. Back
 * does not leave directly; it shows an exit dialog built once, whose buttons decide.
 */
package com.dorraro.shayari.lovequotes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The launcher screen: a button for each category, the downloads button and a native ad frame.
 * Back asks in exitDialog whether to leave.
 */
public class StartingActivity extends Activity {

    Dialog exitDialog;

    View animatedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting);
        final ShayariApplication app = (ShayariApplication) getApplication();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Screen size in pixels, stored on the application before any ad is loaded or shown.
        app.designWidth = metrics.widthPixels;
        app.designHeight = metrics.heightPixels;

        LinearLayout categories = findViewById(R.id.categories);
        for (int i = 0; i < app.categoryTitles.length; i++) {
            // A final copy for each pass, since the lambda can capture only a value that does not
            // change; i itself would not compile there.
            final int index = i;
            Button button = new Button(this);
            button.setText(app.categoryTitles[i]);
            button.setOnClickListener(view -> {
                app.categoryIndex = index;
                startActivity(new Intent(this, MainActivity.class));
            });
            categories.addView(button);
        }
        findViewById(R.id.downloads).setOnClickListener(view -> startActivity(new Intent(this, DownloadGrid.class)));

        app.loadNativeAd(this);
        app.loadFacebookNative(this);
        app.loadAdmobInterstitial(this);
        app.loadFacebookInterstitial(this);
        // Called while the loads have only just started; AdsTest shows that with no ad ready, the
        // frame gets a promo image.
        app.showAdmobNativeAd(this, findViewById(R.id.native_ad_frame), R.layout.ads_admob_native);

        // Built once here and reused on every Back press.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit_dialog);
        animatedView = exitDialog.findViewById(R.id.exit_text);
        exitDialog.findViewById(R.id.rate).setOnClickListener(new RateAppClickListener(this));
        exitDialog.findViewById(R.id.yes).setOnClickListener(new DialogDismissFinishListener(this));
        exitDialog.findViewById(R.id.no).setOnClickListener(new DialogDismissListener(this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back alone never finishes the activity.
        exitDialog.show();
        // Scales the text from 1 to 1.1 around its center; with REVERSE and INFINITE, one
        // grow-and-shrink cycle takes 1200 ms and repeats without end.
        Animation pulse = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(600);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        // Each Back press starts a fresh animation on the view, replacing the one running.
        animatedView.startAnimation(pulse);
    }
}
