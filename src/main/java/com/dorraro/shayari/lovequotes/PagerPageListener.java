/*
 * Tracks the selected page of the quote pager and switches between quote pages and ad pages. Quote
 * pages show the overlay and the banner and call showDetails. Ad pages hide both, advance the
 * application's quote index, then load a quote image into the view with id banner_ad.
 */
package com.dorraro.shayari.lovequotes;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class PagerPageListener implements ViewPager.OnPageChangeListener {

    final PagerActivity activity;

    PagerPageListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int page) {
        // Stored before the branch, so position is updated for both kinds of page.
        activity.position = page;
        // get(page) throws if the pager holds more pages than imageIds. Ids equal to
        // adPageId or secondAdPageId take the other branch.
        if(activity.app.imageIds.get(page) != activity.app.adPageId && activity.app.imageIds.get(page) != activity.app.secondAdPageId) {
            activity.overlayView.setVisibility(View.VISIBLE);
            activity.bannerView.setVisibility(View.VISIBLE);
            activity.showDetails();
        } else {
            activity.overlayView.setVisibility(View.GONE);
            activity.bannerView.setVisibility(View.GONE);
            // The index is advanced before loading, so each ad page that is reached loads the next
            // quote image.
            activity.app.advanceQuoteIndex();
            activity.app.loadQuoteImage(activity.findViewById(R.id.banner_ad), activity.getApplicationContext());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int page, float offset, int offsetPixels) {

    }
}
