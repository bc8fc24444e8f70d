/*
 * Shows the saved downloads in a ViewPager over the application's shared downloadPaths list,
 * starting at the INDEX extra. DownloadImagePageListener keeps pageIndex on the shown page. Both
 * the timer started in onCreate and the click listener on each page lead to the bars leaving the
 * screen.
 */
package com.dorraro.shayari.lovequotes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * The saved downloads full screen, one a page; the bars above and below hide after a while or on
 * a tap.
 */
public class DownloadImageActivity extends Activity {

    ShayariApplication app;

    View toolbar, bottomBar;

    /**
     * Starts as the INDEX extra; the page listener updates it as pages change.
     */
    int pageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_image);
        app = (ShayariApplication) getApplication();
        toolbar = findViewById(R.id.toolbar);
        bottomBar = findViewById(R.id.bottom_bar);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new DownloadImagePagerAdapter());
        // Defaults to 0 when the extra is missing; setCurrentItem comes after setAdapter so the
        // pager has pages to move to.
        pageIndex = getIntent().getIntExtra("INDEX", 0);
        pager.setCurrentItem(pageIndex);
        pager.addOnPageChangeListener(new DownloadImagePageListener(this));
        // 3000 ms in total with 1000 ms ticks; DownloadsTest sees the bars still shown at 2500 ms
        // and gone by 3500 ms.
        new DownloadImageTimer(this, 3000, 1000).start();
    }

    /**
     * Slides the toolbar up and the bottom bar down; each is hidden when its animation ends.
     */
    void hideControls() {
        // RELATIVE_TO_SELF with an end y of -1 moves the toolbar up by its own height, so it ends
        // just above its place whatever its size.
        Animation up = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        up.setDuration(300);
        up.setAnimationListener(new DownloadImageShowAnimationListener(this));
        toolbar.startAnimation(up);
        // An end y of 1 moves the bottom bar down by its own height; both slides last 300 ms, so a
        // tap followed by 400 ms leaves both gone.
        Animation down = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        down.setDuration(300);
        down.setAnimationListener(new DownloadImageHideAnimationListener(this));
        bottomBar.startAnimation(down);
    }

    class DownloadImagePagerAdapter extends PagerAdapter {

        final DownloadImageActivity activity = DownloadImageActivity.this;

        @Override
        public int getCount() {
            return app.downloadPaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so plain identity is
            // the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the grid cell layout for its image and loading bar; MATCH_PARENT lets the
            // image fill the page.
            View page = getLayoutInflater().inflate(R.layout.grid_item, container, false);
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ProgressBar bar = page.findViewById(R.id.loading);
            Picasso.with(activity).load(new File(app.downloadPaths.get(position)))
                    .into((ImageView) page.findViewById(R.id.image), new ProgressHideCallback(this, bar));
            // Every page gets this listener, which is how a tap hides the bars.
            page.setOnClickListener(new DownloadImageClickListener(this));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the exact view that instantiateItem added, so the pager keeps only the pages
            // near the current one.
            container.removeView((View) object);
        }
    }
}
