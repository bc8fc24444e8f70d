/*
 * Shows the chosen category as a grid. A runnable posted in onCreate fills the application's
 * shared imageIds list from categoryImageCounts at categoryIndex, inserting ad page ids, and then
 * attaches the adapter and scroll listener. Because the runnable is posted, the list exists only
 * once the main looper runs after onCreate returns. The adapter builds each cell's URL from its
 * position, and PagerActivity later pages through the same list.
 */
package com.dorraro.shayari.lovequotes;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * The grid of the chosen category's images, displayCount cells at a time.
 */
public class MainActivity extends Activity {

    ShayariApplication app;

    View progressView;

    GridView gridView;

    MainActivityAdapter adapter;

    /**
     * Upper bound on the cells getCount exposes; BrowseTest sees it grow from 60 to 120 after
     * selecting cell 59.
     */
    int displayCount = 60;

    boolean endReached = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        app = (ShayariApplication) getApplication();
        progressView = findViewById(R.id.progress);
        gridView = findViewById(R.id.grid);
        // Only a warning: the list is built and loading goes ahead anyway.
        if (!app.isNetworkAvailable(this)) {
            new AlertDialog.Builder(this).setMessage(R.string.no_network)
                    .setPositiveButton(android.R.string.ok, new DismissDialogListener(this)).show();
        }
        Handler handler = new Handler(new MainActivityHandler(this));
        // Queued before the posted runnable, so MainActivityHandler handles it first.
        handler.sendEmptyMessage(123);
        handler.post(() -> {
            // Image ids 1..n, with an ad page after every 10th image, alternating the two ad ids.
            app.imageIds.clear();
            // With 1442 images, 144 ad ids are added, for 1586 entries. Id 10 is followed by
            // adPageId at index 10, and id 20 by secondAdPageId at index 21.
            for (int id = 1; id <= app.categoryImageCounts[app.categoryIndex]; id++) {
                app.imageIds.add(id);
                if (id % 10 == 0) {
                    app.imageIds.add(id % 20 == 10 ? app.adPageId : app.secondAdPageId);
                }
            }
            // Created after the list is filled, so its first getCount already sees the full list.
            adapter = new MainActivityAdapter();
            gridView.setAdapter(adapter);
            gridView.setOnScrollListener(new MainActivityScrollListener(this));
            progressView.setVisibility(View.GONE);
        });
        app.maybeShowAd(this, false);
    }

    class MainActivityAdapter extends BaseAdapter {

        final MainActivity activity = MainActivity.this;

        @Override
        public int getCount() {
            // Never more than the list, so a category under 60 entries shows all of them;
            // otherwise the count stays at displayCount until that grows.
            return Math.min(displayCount, app.imageIds.size());
        }

        @Override
        public Object getItem(int position) {
            return app.imageIds.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MainActivityHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.grid_item, parent, false);
                holder = new MainActivityHolder();
                holder.imageView = convertView.findViewById(R.id.image);
                holder.loadingView = convertView.findViewById(R.id.loading);
                convertView.setTag(holder);
            } else {
                holder = (MainActivityHolder) convertView.getTag();
            }
            holder.loadingView.setVisibility(View.VISIBLE);
            // Takes the position, not the image id; for position 0 in category 1, BrowseTest
            // expects the URL of that category's image 1.
            Picasso.with(activity).load(app.buildImageUrl(activity, position))
                    .into(holder.imageView, new MainActivityCallback(this, holder));
            // A new listener on every bind, so a recycled cell opens the position it shows now;
            // per BrowseTest, a click starts PagerActivity with an INDEX extra.
            convertView.setOnClickListener(new MainActivityItemClickListener(this, position));
            return convertView;
        }

        class MainActivityHolder {
            ImageView imageView;
            View loadingView;
        }
    }
}
