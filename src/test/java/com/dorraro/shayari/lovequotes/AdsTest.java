/*
 * Robolectric tests of the ad paths, each starting from a StartingActivity with the test host
 * running and using its native ad frame. They cover binding a loaded AdMob or Facebook native ad
 * into the frame, the promo image shown when no native ad is ready, the lockout after an
 * interstitial is shown, and the in-house interstitial activity. Store intents are checked against
 * the file name of the promo that was clicked.
 */
package com.dorraro.shayari.lovequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    StartingActivity activity;
    ShayariApplication app;
    FrameLayout frame;

    @Before
    public void openStartScreen() throws Exception {
        // Started before setupActivity because onCreate already starts ad loads and fills the
        // frame.
        TestSupport.startHost();
        activity = Robolectric.setupActivity(StartingActivity.class);
        app = (ShayariApplication) activity.getApplication();
        frame = activity.findViewById(R.id.native_ad_frame);
    }

    @Test
    public void aLoadedAdmobNativeAdIsBound() {
        UnifiedNativeAd ad = new UnifiedNativeAd();
        ad.headline = "Headline";
        ad.body = "Body";
        ad.callToAction = "Install";
        // Handing the ad to NativeAdLoadedListener is how it reaches the application, the same
        // path a load callback takes.
        new NativeAdLoadedListener(app).onUnifiedNativeAdLoaded(ad);
        // A call can put something other than the AdMob view in the frame, so it is repeated until
        // that view appears, at most 50 times so a failure ends instead of looping.
        for (int i = 0; i < 50 && !(frame.getChildAt(0) instanceof UnifiedNativeAdView); i++) {
            app.showAdmobNativeAd(activity, frame, R.layout.ads_admob_native);
        }
        UnifiedNativeAdView view = (UnifiedNativeAdView) frame.getChildAt(0);
        assertEquals("Headline", ((TextView) view.getHeadlineView()).getText().toString());
        assertEquals("Body", ((TextView) view.getBodyView()).getText().toString());
        assertEquals("Install", ((TextView) view.getCallToActionView()).getText().toString());
        // Price and icon were never set on the ad, so they are expected INVISIBLE rather than
        // shown empty.
        assertEquals(View.INVISIBLE, view.getPriceView().getVisibility());
        assertEquals(View.INVISIBLE, view.getIconView().getVisibility());
    }

    @Test
    public void aLoadedFacebookNativeAdIsBound() {
        com.facebook.ads.NativeAd ad = new com.facebook.ads.NativeAd(activity, "placement");
        ad.loaded = true;
        ad.advertiserName = "Advertiser";
        ad.adCallToAction = "Open";
        app.fbNativeAd = ad;
        // Cleared so that child 0 is the view this call adds, not the one onCreate put there.
        frame.removeAllViews();
        app.showFacebookNativeAd(activity, frame, R.layout.ads_fb_native);
        // The Facebook layout is wrapped in a NativeAdLayout, so the inflated view sits one level
        // down.
        View view = ((NativeAdLayout) frame.getChildAt(0)).getChildAt(0);
        assertEquals("Advertiser", ((TextView) view.findViewById(R.id.native_ad_title)).getText().toString());
        TextView callToAction = view.findViewById(R.id.native_ad_call_to_action);
        assertEquals("Open", callToAction.getText().toString());
        assertEquals(View.VISIBLE, callToAction.getVisibility());
        // After showing, the application holds a different NativeAd, so a shown ad is not bound
        // again.
        assertNotSame(ad, app.fbNativeAd);
    }

    @Test
    public void withoutAdsTheFrameShowsAPromoThatOpensItsStorePage() throws Exception {
        // Nothing is loaded at this point, so the frame gets a plain ImageView promo instead of an
        // ad view.
        app.showAdmobNativeAd(activity, frame, R.layout.ads_admob_native);
        ImageView promo = (ImageView) frame.getChildAt(0);
        TestSupport.waitFor("promo image", () -> promo.getDrawable() != null);
        promo.performClick();
        Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + app.remoteFileNames.get(app.remoteImageIndex), store.getDataString());
    }

    @Test
    public void aShownAdBlocksFurtherAdsForEighteenSeconds() {
        com.google.android.gms.ads.InterstitialAd shown = app.admobInterstitial;
        // Marked loaded so that showAdmobInterstitial has something to show and returns true.
        shown.loaded = true;
        assertTrue(app.showAdmobInterstitial(activity));
        assertFalse(app.interstitialReady);
        // A new InterstitialAd replaces the one just shown.
        assertNotSame(shown, app.admobInterstitial);

        app.fbInterstitialAd.loaded = true;
        // Thirty attempts during the lockout leave the loaded Facebook interstitial unused.
        for (int i = 0; i < 30; i++) {
            app.maybeShowAd(activity, false);
        }
        assertTrue(app.fbInterstitialAd.isAdLoaded());
        // 17 s after the show the lock still holds; one more second, 18 s in all, sets
        // interstitialReady again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(17));
        assertFalse(app.interstitialReady);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(app.interstitialReady);
        // Attempts repeat until one succeeds, which clears interstitialReady again.
        for (int i = 0; i < 30 && app.interstitialReady; i++) {
            app.maybeShowAd(activity, false);
        }
        assertFalse(app.interstitialReady);
    }

    @Test
    public void theInHouseInterstitialShowsACachedPromoThatOpensItsStorePage() throws Exception {
        // Waits until two promos are cached, so the activity has an image to show.
        TestSupport.waitFor("promo cache", () -> app.localImagePaths.size() == 2);
        AdsInterstitial ad = Robolectric.setupActivity(AdsInterstitial.class);
        // Opening the interstitial once leaves the index at 0.
        assertEquals(0, app.localImageIndex);
        ImageView image = ad.findViewById(R.id.ad_image);
        TestSupport.waitFor("cached promo", () -> image.getDrawable() != null);
        image.performClick();
        String id = new java.io.File(app.localImagePaths.get(0)).getName();
        // The click opens the store entry named after the first cached file and finishes the
        // interstitial.
        assertEquals("market://details?id=" + id, shadowOf(ad).getNextStartedActivity().getDataString());
        assertTrue(ad.isFinishing());
    }
}
