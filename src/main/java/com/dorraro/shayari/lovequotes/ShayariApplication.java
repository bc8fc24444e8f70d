/*
 * Holds app-wide state and ad logic for the other screens: category tables, parallel lists of
 * promo ids and image URLs with rotating indexes, and the currently loaded Facebook, AdMob and
 * StartApp ads. onCreate sets the static instance, reads the host and password strings, seeds the
 * promo lists and downloads promo images to local files on a background thread. Interstitial
 * requests enter through maybeShowAd, which rolls random numbers to pick a network and falls back
 * down a chain ending at StartApp. After a show, startCooldown keeps interstitialReady false.
 * Native slots are filled by showAdmobNativeAd and showFacebookNativeAd, which fall back to a
 * rotating promo image when no ad is ready.
 */
package com.dorraro.shayari.lovequotes;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.onesignal.OneSignal;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ShayariApplication extends Application {

    /**
     * Assigned in onCreate, so once startup has run getInstance returns the system-created
     * application.
     */
    public static ShayariApplication instance = null;

    int imageSize = 90;

    /**
     * Rotation cursors into localImagePaths, remoteImageUrls and quoteImageUrls. The value -1
     * means none has been chosen yet, and the first advance call moves each one to 0.
     */
    int localImageIndex = -1, remoteImageIndex = -1, quoteIndex = -1;

    /**
     * Scales a size given for a 720-pixel-wide design to designWidth. For example, 32 at
     * designWidth 1080 gives 32 * 1080 / 720 = 48.
     */
    public float scaleDimension(float x) {
        return ((x * designWidth) / 720.0f);
    }

    /**
     * Gate read by maybeShowAd. startCooldown clears it, and within this class only this
     * initializer sets it to true.
     */
    boolean interstitialReady = true;

    // blocks further interstitials until the timer has run out
    public void startCooldown() {
        // Cancels any running cooldown first, so only the newest timer is kept and a second show
        // restarts the wait.
        try {
            if (cooldownTimer != null) {
                cooldownTimer.cancel();
                cooldownTimer = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        interstitialReady = false;
        // AdTimer receives this instance along with 18000 and 1000. start() returns the timer,
        // which is kept in cooldownTimer so the next call can cancel it.
        cooldownTimer = new AdTimer(this, 18000, 1000).start();
    }
    /**
     * When ready, half of the calls do nothing. With skipFacebook true, the rest go AdMob then
     * StartApp. Otherwise 2 in 3 go through showRandomInterstitial (Facebook first) and 1 in 3 go
     * AdMob then StartApp.
     */
    public void maybeShowAd(Activity activity, boolean skipFacebook) {
        // While the cooldown holds, the method returns before any random roll or ad call.
        if (!interstitialReady)
            return;
        Random random = new Random();
        int randomValue = random.nextInt(2);
        if (randomValue != 1) {
            return;
        } else {
            if (skipFacebook) {
                showInterstitialOrFallback(activity);
            } else {
                int randomValue2 = random.nextInt(3);
                if (randomValue2 <= 1) {
                    showRandomInterstitial(activity);
                } else {
                    showInterstitialOrFallback(activity);
                }
            }
        }
    }

    /**
     * Fills frame with a native ad. Two in three calls (choice 0 or 1) use the loaded AdMob ad
     * inflated from layout. The other calls, and any call made while no AdMob ad is loaded, pick
     * the Facebook native ad or a promo image with equal odds.
     */
    public void showAdmobNativeAd(final Context context, FrameLayout frame, int layout) {
        try {
            int choice = new Random().nextInt(3);
            if (choice <= 1) {
                try {
                    if (admobNativeAd != null) {
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(layout, null);

                        ImageView icon = adView.findViewById(R.id.ad_app_icon);
                        TextView title = adView.findViewById(R.id.ad_headline);
                        TextView body = adView.findViewById(R.id.ad_body);
                        TextView price = adView.findViewById(R.id.ad_price);

                        Button cta = adView.findViewById(R.id.ad_call_to_action);
                        title.setTypeface(typeface);
                        body.setTypeface(typeface);
                        price.setTypeface(typeface);
                        cta.setTypeface(typeface);

                        // Sizes are integer pixels scaled from the 720-wide design. For example,
                        // the title at designWidth 1080 becomes 32 * 1080 / 720 = 48 px.
                        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (32 * designWidth / 720));
                        body.setTextSize(TypedValue.COMPLEX_UNIT_PX, (21 * designWidth / 720));
                        price.setTextSize(TypedValue.COMPLEX_UNIT_PX, (25 * designWidth / 720));
                        cta.setTextSize(TypedValue.COMPLEX_UNIT_PX, (25 * designWidth / 720));


                        // The call-to-action row gets a height scaled from the 1280-pixel design
                        // height, e.g. 100 * 1920 / 1280 = 150 px at designHeight 1920.
                        LinearLayout.LayoutParams ctaParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (100 * designHeight / 1280));

                        cta.setLayoutParams(ctaParams);

                        // This later size replaces the 25-unit size set above, so the button text
                        // ends at 30 scaled units.
                        cta.setTextSize(TypedValue.COMPLEX_UNIT_PX, (30 * designWidth / 720));

                        // The icon is a square sized from the design height, with 5-unit
                        // width-scaled margins on each side.
                        int iconSize = (80 * designHeight / 1280);
                        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
                        iconParams.leftMargin = (5 * designWidth / 720);
                        iconParams.rightMargin = (5 * designWidth / 720);
                        icon.setLayoutParams(iconParams);

                        // Video wiring sits in its own try, so a media failure still lets the text
                        // assets show. The media view is attached with setMediaView before its
                        // content is set.
                        try {
                            com.google.android.gms.ads.VideoController videoController = admobNativeAd.getVideoController();
                            videoController.setVideoLifecycleCallbacks(new VideoLifecycleListener(ShayariApplication.this));

                            MediaView mediaView = adView.findViewById(R.id.ad_media);
                            adView.setMediaView(mediaView);

                            adView.getMediaView().setMediaContent(admobNativeAd.getMediaContent());
                        } catch (Exception err) {
                            err.printStackTrace();
                        }

                        // Any earlier ad or promo image in the slot is removed before the new view
                        // is added.
                        frame.removeAllViews();
                        frame.addView(adView);

                        // The asset views are registered on the ad view before setNativeAd, which
                        // binds the ad to the views registered at that moment.
                        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                        adView.setBodyView(adView.findViewById(R.id.ad_body));
                        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                        adView.setPriceView(adView.findViewById(R.id.ad_price));
                        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

                        ((TextView) adView.getHeadlineView()).setText(admobNativeAd.getHeadline());
                        ((TextView) adView.getBodyView()).setText(admobNativeAd.getBody());
                        ((Button) adView.getCallToActionView()).setText(admobNativeAd.getCallToAction());

                        // Absent optional assets are made INVISIBLE rather than GONE, so the
                        // layout keeps their space.
                        if (admobNativeAd.getIcon() == null) {
                            adView.getIconView().setVisibility(View.INVISIBLE);
                        } else {
                            ((ImageView) adView.getIconView()).setImageDrawable(admobNativeAd.getIcon().getDrawable());
                            adView.getIconView().setVisibility(View.VISIBLE);
                        }

                        if (admobNativeAd.getPrice() == null) {
                            adView.getPriceView().setVisibility(View.INVISIBLE);
                        } else {
                            adView.getPriceView().setVisibility(View.VISIBLE);
                            ((TextView) adView.getPriceView()).setText(admobNativeAd.getPrice());
                        }

                        if (admobNativeAd.getStarRating() == null) {
                            adView.getStarRatingView().setVisibility(View.INVISIBLE);
                        } else {
                            ((RatingBar) adView.getStarRatingView()).setRating(admobNativeAd.getStarRating().floatValue());
                            adView.getStarRatingView().setVisibility(View.VISIBLE);
                        }
                        adView.setNativeAd(admobNativeAd);
                    } else {
                        // No AdMob ad is loaded yet, so the slot gets the Facebook ad or a promo
                        // image with equal odds.
                        if (new Random().nextInt(2) == 1) {
                            showFacebookNativeAd(context, frame, R.layout.ads_fb_native);
                        } else {
                            showPlaceholderImage(context, frame, layout);
                        }
                    }

                    // A new AdMob native request follows every attempt on this branch, so a later
                    // call can find a fresh ad.
                    loadNativeAd(context);
                } catch (Exception ex) {
                    // A failure while binding triggers a reload and shows the Facebook ad instead,
                    // which itself falls back to a promo image.
                    ex.printStackTrace();
                    loadNativeAd(context);

                    showFacebookNativeAd(context, frame, R.layout.ads_fb_native);
                }
            } else {
                // The remaining 1 in 3 calls skip AdMob here and make no AdMob request.
                if (new Random().nextInt(2) == 1) {
                    showFacebookNativeAd(context, frame, R.layout.ads_fb_native);
                } else {
                    showPlaceholderImage(context, frame, layout);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reference size the layouts are scaled from. scaleDimension and the native-ad sizing divide
     * by 720 and 1280, so at these defaults sizes stay unscaled.
     */
    public int designHeight = 1280, designWidth = 720, pendingIndex = 0,
            retryDelay = 30;

    /**
     * Opened in onCreate in private mode, with the app name as the file name.
     */
    static SharedPreferences preferences;

    public ArrayList<Integer> imageIds = new ArrayList<>();

    public ArrayList<String> downloadPaths = new ArrayList<>();

    public int adPageId = 9999, secondAdPageId = 9998;

    /**
     * Returns the instance set by onCreate. Before that runs, it makes a plain object that has not
     * been through onCreate.
     */
    public static ShayariApplication getInstance() {
        if (instance == null)
            instance = new ShayariApplication();
        return instance;
    }

    /**
     * Shows the quote image at quoteIndex, loaded from imageBaseUrl. While quoteIndex is still -1
     * the get throws and the exception is swallowed, so advanceQuoteIndex must run first.
     */
    public void loadQuoteImage(ImageView imageView, Context context) {
        try {
            com.bumptech.glide.Glide.with(context).load(imageBaseUrl + (quoteImageUrls.get(quoteIndex))).centerCrop().into(imageView);
            imageView.setOnClickListener(new QuoteImageClickListener(this, context));
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the Facebook interstitial when one has loaded and starts the cooldown. Whether or not
     * an ad was shown, a fresh ad is then requested into fbInterstitialAd. The result tells
     * showRandomInterstitial whether to fall back.
     */
    public boolean showFacebookInterstitial(Activity activity) {
        boolean result = false;
        try {
            if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                fbInterstitialAd.show();

                startCooldown();
                result = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        loadFacebookInterstitial(activity);
        return result;
    }

    /**
     * Replaces the slot's content with a new ImageView and loads the next remote promo image into
     * it. Advancing before loading means the very first call shows entry 0.
     */
    public void showPlaceholderImage(Context context, FrameLayout frame, int layout) {
        try {
            frame.removeAllViews();

            ImageView img = new ImageView(context);
            frame.addView(img);

            advanceRemoteImage();
            loadRemoteImage(img, context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Parallel per-category tables indexed by categoryIndex: count, title, folder and file
     * extension. For example, index 1 pairs 1442, "Sacchi Baate", folder sacchi_baate and png.
     */
    public int[] categoryImageCounts = new int[] {890, 1442, 866};
    public String[] categoryTitles = new String[] {"Love Status - Shayari", "Sacchi Baate", "Shayari Collection"};

    String[] categoryFolders = new String[] {
            "love_status_shayari_quotes",
            "sacchi_baate",
            "shayari"
    };

    String[] categoryExtensions = new String[] {
            "jpg",
            "png",
            "jpg"
    };

    /**
     * Selects the row in the category tables, 0 to 2 for the three entries.
     */
    int categoryIndex = 0;

    /**
     * Holds the decrypted URL template after the first buildImageUrl call. The empty string means
     * it has not been loaded yet.
     */
    String jsonCache = "";

    /**
     * Joins the current category folder, the image id at position and .jpg. For example, folder
     * shayari and id 7 give shayari7.jpg.
     */
    public String getImageFileName(int position) {
        return categoryFolders[categoryIndex] + imageIds.get(position) + ".jpg";
    }

    /**
     * The template is read from assets/array.json and decrypted only on a cache miss. Example:
     * with categoryIndex 1 and image id 42, the two tokens become 42 and sacchi_baate, and png is
     * appended.
     */
    public String buildImageUrl(Context context, int position) {
        String json = jsonCache;
        if (json.equals("")) {
            json = readAssetText(context, "array.json");
            json = getConfigValue(json);
            jsonCache = json;
        }
        // fill the image id and the category folder into the decoded template
        json = json.replace("ZENTRIX", String.valueOf(imageIds.get(position))).replace("MILO", categoryFolders[categoryIndex]);
        return json + categoryExtensions[categoryIndex];
    }

    /**
     * Ids handed to the AdMob and Facebook requests in the load methods below.
     */
    public String admobBannerUnitId = "YOUR_ADMOB_BANNER_UNIT_ID",
            admobInterstitialUnitId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID",
            admobNativeUnitId = "YOUR_ADMOB_NATIVE_UNIT_ID",
            fbInterstitialPlacementId = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID",
            fbNativePlacementId = "YOUR_FB_NATIVE_PLACEMENT_ID";

    /**
     * Replaced with a new object by each loadFacebookInterstitial call. showFacebookInterstitial
     * checks that it has loaded before showing it.
     */
    com.facebook.ads.InterstitialAd fbInterstitialAd;

    /**
     * Read by showAdmobNativeAd and not assigned in this class. loadNativeAd passes this instance
     * to NativeAdLoadedListener.
     */
    UnifiedNativeAd admobNativeAd;

    com.facebook.ads.NativeAd fbNativeAd;

    /**
     * The running cooldown, kept so startCooldown can cancel it.
     */
    CountDownTimer cooldownTimer = null;

    /**
     * Read from string resources in onCreate. imageBaseUrl prefixes every remote and promo image
     * path.
     */
    public String configPassword, imageBaseUrl = "";

    /**
     * Startup order matters. instance is set first, then the VM policy and push setup run, then
     * preferences and the string resources are loaded that the promo lists and the download thread
     * need.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            // An empty builder yields a VM policy with no checks, replacing whatever policy was in
            // force.
            StrictMode.VmPolicy.Builder policyBuilder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(policyBuilder.build());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // OneSignal push setup. Notifications are shown even while the app is in front, and
            // the device unsubscribes when the user turns notifications off. Any failure is
            // ignored so startup continues.
            OneSignal.Builder builder = OneSignal.startInit(this);
            builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
            builder.unsubscribeWhenNotificationsAreDisabled(true);
            builder.init();
        } catch (Exception ignored) {
        }

        preferences = getSharedPreferences(this.getResources().getString(R.string.app_name),
                MODE_PRIVATE);
        preferences.edit();

        imageBaseUrl = getString(R.string.image_host);
        configPassword = getString(R.string.config_password);
        // promo_ids and promo_images are parallel. Each id is added to both name lists and each
        // image to both URL lists, so one index pairs an id with its image. promo_images needs at
        // least as many entries as promo_ids for the download loop.
        final String[] promoIds = getResources().getStringArray(R.array.promo_ids);
        final String[] promoImages = getResources().getStringArray(R.array.promo_images);
        Collections.addAll(quoteFileNames, promoIds);
        Collections.addAll(remoteFileNames, promoIds);
        Collections.addAll(quoteImageUrls, promoImages);
        Collections.addAll(remoteImageUrls, promoImages);
        // The promo cache: each promo image is saved under its store id for AdsInterstitial.
        new Thread(() -> {
            // Runs off the main thread because downloadFile does network I/O. localImagePaths
            // grows from here after onCreate returns, and a failed download skips that promo, so
            // its indexes need not match promoIds.
            for (int i = 0; i < promoIds.length; i++) {
                File file = new File(getFilesDir(), promoIds[i]);
                try {
                    downloadFile(imageBaseUrl + promoImages[i], file);
                    localImagePaths.add(file.getAbsolutePath());
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Saves what the URL serves into the file. An HTTP error or a broken read throws IOException.
     */
    public static void downloadFile(String url, File file) throws IOException {
        // The output file is opened only after getInputStream succeeds, so a failed request leaves
        // the file untouched. Try-with-resources closes both streams, and finally always
        // disconnects.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at end of stream.
            for (int count; (count = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, count);
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Opens the store page of the app with this id: the store app first, its web page when no app
     * takes the market link.
     */
    public void openStorePage(Context context, String id) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getMarketUrl() + id))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ex) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getWebStoreUrl() + id))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Decrypts data with StringDecryptor using configPassword. It returns "" on any failure,
     * which buildImageUrl treats as not cached.
     */
    public String getConfigValue(String data) {
        String result = "";
        try {
            result = StringDecryptor.decrypt(configPassword, data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the web listing prefix for storeType 0, 1 or 2. Any other value returns "", so only
     * the id is left.
     */
    public String getWebStoreUrl() {
        String link = "";
        switch (storeType) {
            case 0:
                link = "http://play.google.com/store/apps/details?id=";
                break;
            case 1:
                link = "http://www.amazon.com/gp/mas/dl/android?p=";
                break;
            case 2:
                link = "http://www.samsungapps.com/appquery/appDetail.as?appId=";
                break;
        }
        return link;
    }

    /**
     * App-scheme counterpart of getWebStoreUrl for the same storeType values. openStorePage tries
     * this one first.
     */
    public String getMarketUrl() {
        String link = "";
        switch (storeType) {
            case 0:
                link = "market://details?id=";
                break;
            case 1:
                link = "amzn://apps/android?p=";
                break;
            case 2:
                link = "samsungapps://ProductDetail/";
                break;
        }
        return link;
    }

    /**
     * Reads the whole asset in a single read sized by available() and decodes it as UTF-8. On
     * IOException it logs and returns "".
     */
    public String readAssetText(Context context, String fileName) {
        String content = "";
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            content = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return content;
    }

    /**
     * Tries Facebook first. If nothing was shown, 2 in 3 calls (coin 0 or 1) try AdMob and then
     * StartApp, and the rest go straight to StartApp. Exceptions are swallowed so an ad failure
     * never reaches the caller.
     */
    public void showRandomInterstitial(Activity activity) {
        try {
            if (!showFacebookInterstitial(activity)) {
                int coin = (new Random().nextInt(3));
                if (coin <= 1) {
                    if (!showAdmobInterstitial(activity)) {
                        showStartAppAd(activity);
                    }
                } else {
                    showStartAppAd(activity);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Tries AdMob first and falls back to StartApp when AdMob had nothing loaded. A false return
     * from showAdmobInterstitial has already started a reload.
     */
    public void showInterstitialOrFallback(Activity activity) {
        try {
            if (!showAdmobInterstitial(activity)) {
                showStartAppAd(activity);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces fbNativeAd with a fresh request on every call. FacebookNativeAdListener receives
     * this instance.
     */
    public void loadFacebookNative(Context context) {
        try {
            fbNativeAd = new com.facebook.ads.NativeAd(context, fbNativePlacementId);
            fbNativeAd.setAdListener(new FacebookNativeAdListener(this));
            fbNativeAd.loadAd();
        } catch (Exception ignored) {
        }
    }

    /**
     * Works like loadQuoteImage but reads remoteImageUrls at remoteImageIndex. Callers advance the
     * index first, as showPlaceholderImage does.
     */
    public void loadRemoteImage(ImageView imageView, Context context) {
        try {
            com.bumptech.glide.Glide.with(context).load(imageBaseUrl + (remoteImageUrls.get(remoteImageIndex))).centerCrop().into(imageView);
            imageView.setOnClickListener(new RemoteImageClickListener(this, context));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Requests one AdMob native ad with video muted at start. new Handler() binds to the calling
     * thread's Looper, so this must run on a thread that has one, such as the main thread.
     */
    public void loadNativeAd(Context context) {
        AdLoader.Builder builder = new AdLoader.Builder(context,
                admobNativeUnitId);
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdmobNativeAdListener(context, new Handler())).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads the downloaded promo file at localImageIndex. If the index is -1 or the list is empty,
     * the get throws and nothing is shown.
     */
    public void loadLocalImage(ImageView imageView, Activity activity) {
        try {
            com.bumptech.glide.Glide.with(activity).load(new File(localImagePaths.get(localImageIndex))).into(imageView);
            imageView.setOnClickListener(new LocalImageClickListener(this, activity));
        } catch (Exception ignored) {
        }

    }

    /**
     * Gives the promo interstitial activity the first try. When it declines, StartApp shows its ad
     * and the cooldown starts.
     */
    public void showStartAppAd(Activity activity) {
        try {
            if (!showAdsInterstitialActivity(activity)) {
                try {
                    StartAppAd.showAd(activity);

                    startCooldown();
                } catch (Exception ex) {
                    StartAppAd.showAd(activity);
                    startCooldown();
                }
            }
        } catch (Exception ex) {
            StartAppAd.showAd(activity);
            startCooldown();
        }
    }

    /**
     * Opens AdsInterstitial in 2 of 3 calls (coin 1 or 2), and only once at least one promo image
     * has been downloaded. A true return means the cooldown has begun.
     */
    public boolean showAdsInterstitialActivity(Activity activity) {
        boolean result = false;
        int coin = (new Random().nextInt(3));
        if (coin == 0)
            return result;

        if (localImagePaths != null) {
            if (localImagePaths.size() > 0) {
                result = true;

                Intent intent = new Intent(activity,
                        AdsInterstitial.class);
                activity.startActivity(intent);

                startCooldown();
            }
        }
        return result;
    }

    /**
     * Each call creates a new Facebook interstitial, stores it in fbInterstitialAd and starts its
     * load. Errors are ignored.
     */
    public void loadFacebookInterstitial(Activity activity) {
        try {
            fbInterstitialAd = new com.facebook.ads.InterstitialAd(activity, fbInterstitialPlacementId);
            fbInterstitialAd.loadAd();
        } catch (Exception ignored) {
        }

    }

    /**
     * Creates a new AdMob interstitial for activity, requests it and attaches an
     * InterstitialAdListener holding this instance and activity.
     */
    public void loadAdmobInterstitial(Activity activity) {
        try {
            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
            admobInterstitial.setAdUnitId(admobInterstitialUnitId);
            admobInterstitial.loadAd(new AdRequest.Builder().build());
            admobInterstitial.setAdListener(new InterstitialAdListener(this, activity));
        } catch (Exception ignored) {
        }
    }

    com.google.android.gms.ads.InterstitialAd admobInterstitial = null;

    /**
     * Shows the AdMob interstitial if it has loaded and starts the cooldown. Otherwise, or on an
     * error, it requests a new one and returns false so the caller can fall back.
     */
    public boolean showAdmobInterstitial(Activity activity) {
        boolean result = false;
        try {
            if (admobInterstitial != null
                    && admobInterstitial.isLoaded()) {
                admobInterstitial.show();
                result = true;

                startCooldown();
            } else {
                loadAdmobInterstitial(activity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            loadAdmobInterstitial(activity);
        }
        return result;

    }

    /**
     * Selects the store link pair: 0, 1 or 2, as handled by getMarketUrl and getWebStoreUrl.
     */
    public int storeType = 0;

    /**
     * Parallel to quoteImageUrls. advanceQuoteIndex wraps by this list's size, while
     * loadQuoteImage reads the URLs.
     */
    public ArrayList<String> quoteFileNames = new ArrayList<>();

    public ArrayList<String> quoteImageUrls = new ArrayList<>();

    /**
     * Moves the cursor forward and wraps to 0, so with 3 entries it goes -1, 0, 1, 2, 0. With an
     * empty list it stays at 0 and the next get fails.
     */
    public void advanceQuoteIndex() {
        quoteIndex++;
        if (quoteIndex >= quoteFileNames.size())
            quoteIndex = 0;
    }

    /**
     * Uses the same wrap as advanceQuoteIndex, bounded by remoteFileNames, which onCreate fills to
     * the same length as remoteImageUrls.
     */
    public void advanceRemoteImage() {
        remoteImageIndex++;
        if (remoteImageIndex >= remoteFileNames.size())
            remoteImageIndex = 0;
    }

    /**
     * Bounded by localImagePaths, which the download thread may still be growing, so the wrap
     * point can move between calls.
     */
    public void advanceLocalIndex() {
        localImageIndex++;

        if (localImageIndex >= localImagePaths.size())
            localImageIndex = 0;
    }

    public ArrayList<String> pendingQuotes = new ArrayList<>();

    /**
     * Applied to the ad text views here. It is not assigned in this class.
     */
    public Typeface typeface;

    public ArrayList<String> cachedUrls = new ArrayList<>();

    /**
     * Absolute paths of the promo images saved by the onCreate thread, in download order.
     */
    public ArrayList<String> localImagePaths = new ArrayList<>();

    /**
     * Returns true only when the mobile or Wi-Fi network reports CONNECTED. Other transports and a
     * null context give false.
     */
    public boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        boolean result = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                .getState() == NetworkInfo.State.CONNECTED) {
            result = true;
        } else if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                .getState() == NetworkInfo.State.CONNECTED) {
            result = true;
        }
        return result;
    }

    /**
     * Binds the loaded Facebook native ad into layout, inside a NativeAdLayout placed in frame.
     * With no loaded ad, or on any error, a promo image is shown instead.
     */
    public void showFacebookNativeAd(Context context, FrameLayout frame, int layout) {
        try {
            if (fbNativeAd == null || !fbNativeAd.isAdLoaded()) {
                showPlaceholderImage(context, frame, layout);
            } else {
                // Detaches the ad from the views of an earlier call before it is registered to the
                // new ones.
                fbNativeAd.unregisterView();

                NativeAdLayout facebookLayout = new NativeAdLayout(context);

                LinearLayout adView = (LinearLayout) LayoutInflater.from(context).inflate(layout, facebookLayout, false);
                facebookLayout.addView(adView);

                frame.removeAllViews();
                frame.addView(facebookLayout);

                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                // The AdOptionsView goes at index 0 of the cleared choices container, tied to this
                // ad and its layout.
                AdOptionsView adOptionsView = new AdOptionsView(context, fbNativeAd, facebookLayout);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                nativeAdTitle.setTypeface(typeface);
                nativeAdSocialContext.setTypeface(typeface);
                nativeAdBody.setTypeface(typeface);
                sponsoredLabel.setTypeface(typeface);
                nativeAdCallToAction.setTypeface(typeface);

                // Set the Text.
                nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
                nativeAdBody.setText(fbNativeAd.getAdBodyText());
                nativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
                // The button stays in the layout but is hidden when the ad has no call to action.
                nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
                sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

                // Only the title and the button take clicks. The media and icon views are passed
                // separately to registerViewForInteraction.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Register the Title and CTA button to listen for clicks.
                fbNativeAd.registerViewForInteraction(
                        adView,
                        nativeAdMedia,
                        nativeAdIcon,
                        clickableViews);
            }

        } catch (Exception ex) {
            // Any binding error leaves a promo image in the slot.
            showPlaceholderImage(context, frame, layout);
        }
        // Runs after both branches and after an error, replacing fbNativeAd with a fresh request.
        loadFacebookNative(context);

    }

    /**
     * remoteFileNames and remoteImageUrls are parallel promo lists advanced by remoteImageIndex.
     * onCreate fills both from the promo resources.
     */
    public ArrayList<String> remoteFileNames = new ArrayList<>(), remoteImageUrls = new ArrayList<>(),
            promoTexts = new ArrayList<>(), promoLabels = new ArrayList<>();
}
