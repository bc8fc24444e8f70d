/*
 * Pages full screen through the shared imageIds list, starting at the INDEX extra, loading each
 * page with Picasso from buildImageUrl. The position field is the page that the details, the
 * download and the overlay refer to. PagerPageListener keeps it in step as pages change.
 */
package com.dorraro.shayari.lovequotes;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

/**
 * One image of the category full screen, with its details and a download button, or an ad page.
 */
public class PagerActivity extends Activity {

    ShayariApplication app;

    View overlayView;

    FrameLayout bannerView;

    TextView detailsView;

    /**
     * An index into imageIds, not an image id; position 3 in category 1 refers to image 4.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        app = (ShayariApplication) getApplication();
        overlayView = findViewById(R.id.overlay);
        bannerView = findViewById(R.id.banner);
        detailsView = findViewById(R.id.details);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return app.imageIds.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int page) {
                // A bare ImageView for each page; it is also the key object that isViewFromObject
                // compares.
                ImageView image = new ImageView(PagerActivity.this);
                container.addView(image);
                Picasso.with(PagerActivity.this).load(app.buildImageUrl(PagerActivity.this, page)).into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int page, Object object) {
                container.removeView((View) object);
            }
        });
        position = getIntent().getIntExtra("INDEX", 0);
        pager.setCurrentItem(position);
        PagerPageListener pageListener = new PagerPageListener(this);
        pager.addOnPageChangeListener(pageListener);
        // A page listener added after setCurrentItem is not told of the current page, so it is
        // called by hand to set up the first page's details and overlay.
        pageListener.onPageSelected(position);
        // The native ad goes into bannerView, which BrowseTest sees hidden on an ad page.
        app.showAdmobNativeAd(this, bannerView, R.layout.ads_admob_native);
        findViewById(R.id.download).setOnClickListener(view -> download());
    }

    void showDetails() {
        // Position 3 in category 1 gives the category title, then "4 / 1442", where 1442 is that
        // category's image count.
        detailsView.setText(app.categoryTitles[app.categoryIndex] + " " + app.imageIds.get(position)
                + " / " + app.categoryImageCounts[app.categoryIndex]);
    }

    /**
     * Saves the shown image into the downloads folder in the background.
     */
    void download() {
        // The URL and the file are fixed on the UI thread before the thread starts, so paging away
        // during a download does not change what is saved.
        final String url = app.buildImageUrl(this, position);
        // Named from the position; BrowseTest expects position 3 in category 1 to be saved as
        // sacchi_baate4.jpg.
        final File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), app.getImageFileName(position));
        new Thread(() -> {
            try {
                // Network and disk work run off the UI thread; the toast goes through
                // runOnUiThread because a Toast must be shown from the main thread.
                ShayariApplication.downloadFile(url, file);
                runOnUiThread(() -> Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show());
            } catch (IOException ex) {
                // On an IOException only the stack trace is printed, and no toast appears.
                ex.printStackTrace();
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        // Runs before super, while this activity is still current; it passes true here, unlike the
        // false in MainActivity.
        app.maybeShowAd(this, true);
        super.onBackPressed();
    }
}
