/*
 * Lists the files in the app's external downloads folder as a grid of thumbnails. Each onResume
 * empties the application's shared downloadPaths list and refills it from the folder. The adapter
 * and the full-screen viewer both index into that same list, so a cell's position is the viewer's
 * page index. Two messages to DownloadGridHandler bracket the refill, and a runnable queued after
 * them hides the progress view.
 */
package com.dorraro.shayari.lovequotes;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * The grid of the saved downloads, read again each time the screen comes to the front.
 */
public class DownloadGrid extends Activity {

    ShayariApplication app;

    GridView gridView;

    View emptyView, progressView;

    DownloadGridAdapter adapter;

    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_grid);
        app = (ShayariApplication) getApplication();
        gridView = findViewById(R.id.grid);
        emptyView = findViewById(R.id.empty);
        progressView = findViewById(R.id.progress);
        // The Handler is created on the main thread, so its messages are handled on the main
        // looper only after the current lifecycle call returns.
        handler = new Handler(new DownloadGridHandler(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queued, not handled here, so it and message 1 are both handled after the refill, in the
        // order they were sent.
        handler.sendEmptyMessage(123);
        app.downloadPaths.clear();
        // listFiles returns null when the folder cannot be listed, which leaves the list empty;
        // its order is not specified, so cells follow whatever order the file system gives.
        File[] files = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        if (files != null) {
            for (File file : files) {
                app.downloadPaths.add(file.getAbsolutePath());
            }
        }
        handler.sendEmptyMessage(1);
        // Posted after message 1, so the progress view hides only after that message has been
        // handled.
        handler.post(() -> progressView.setVisibility(View.GONE));
    }

    class DownloadGridAdapter extends BaseAdapter {

        /**
         * Exposes the outer activity to the classes that receive the adapter.
         */
        final DownloadGrid grid = DownloadGrid.this;

        @Override
        public int getCount() {
            return app.downloadPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return app.downloadPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they change whenever onResume rereads the folder.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DownloadGridHolder holder;
            // A recycled cell reuses the holder from its tag, which skips inflation and the view
            // lookups.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.grid_item, parent, false);
                holder = new DownloadGridHolder();
                holder.imageView = convertView.findViewById(R.id.image);
                holder.loadingView = convertView.findViewById(R.id.loading);
                convertView.setTag(holder);
            } else {
                holder = (DownloadGridHolder) convertView.getTag();
            }
            // Reset on every bind because a recycled cell may still have it hidden from its
            // previous image; DownloadGridCallback gets the holder for when Picasso finishes.
            holder.loadingView.setVisibility(View.VISIBLE);
            Picasso.with(grid).load(new File(app.downloadPaths.get(position)))
                    .into(holder.imageView, new DownloadGridCallback(this, holder));
            // A new listener on every bind, so a recycled cell opens the position it shows now.
            convertView.setOnClickListener(new DownloadGridItemClickListener(this, position));
            return convertView;
        }

        class DownloadGridHolder {
            ImageView imageView;
            View loadingView;
        }
    }
}
