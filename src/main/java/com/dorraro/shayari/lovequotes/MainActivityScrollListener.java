/*
 * Grows the main list in steps of 60 as the user scrolls. When the last loaded row is in view,
 * displayCount rises by 60, is capped at the size of app.imageIds, and the adapter is told to
 * refresh.
 */
package com.dorraro.shayari.lovequotes;

import android.widget.AbsListView;

class MainActivityScrollListener implements AbsListView.OnScrollListener {

    final MainActivity activity;

    MainActivityScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True once the last loaded row is visible; it also holds with no rows, since 0 + 0 >= 0.
        if(firstVisibleItem + visibleItemCount >= totalItemCount) {
            // onScroll fires often, so this can run many times while the bottom stays in view. For
            // example, with 130 ids and displayCount 120, the count becomes 180 and is then capped
            // to 130.
            activity.displayCount += 60;
            if(activity.displayCount >= activity.app.imageIds.size()) {
                activity.displayCount = activity.app.imageIds.size();
                // endReached makes the refresh at the cap happen once; later calls leave
                // displayCount at the size and skip the refresh.
                if(!activity.endReached) {
                    activity.endReached = true;
                    try {
                        activity.adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        // refresh failures are ignored
                    }
                }
            } else {
                try {
                    activity.adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // refresh failures are ignored
                }
            }

        }
    }
}
