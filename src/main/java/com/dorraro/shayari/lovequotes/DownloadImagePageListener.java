/*
 * Keeps activity.pageIndex equal to the page the ViewPager last selected, so the activity can tell
 * which image is showing; scroll events are ignored.
 */
package com.dorraro.shayari.lovequotes;

import androidx.viewpager.widget.ViewPager;

class DownloadImagePageListener implements ViewPager.OnPageChangeListener {

    final DownloadImageActivity activity;

    DownloadImagePageListener(DownloadImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int page) {
        // page is the zero-based adapter position.
        activity.pageIndex = page;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int page, float offset, int offsetPixels) {

    }
}
