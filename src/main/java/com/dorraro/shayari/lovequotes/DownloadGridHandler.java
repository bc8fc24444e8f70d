/*
 * Handles messages for the download grid. A message with what 123 shows the progress view. A
 * message with what 1 shows the grid when app.downloadPaths has entries, creating the adapter on
 * first use and refreshing it after that. With no entries it shows the empty view instead.
 */
package com.dorraro.shayari.lovequotes;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class DownloadGridHandler implements Handler.Callback {

    final DownloadGrid grid;

    DownloadGridHandler(DownloadGrid grid) {
        this.grid = grid;
    }

    @Override
    public boolean handleMessage(Message message) {
        if(message.what == 123) grid.progressView.setVisibility(View.VISIBLE);
        if(message.what == 1) {
            if(grid.app.downloadPaths.size() > 0) {
                if(grid.adapter == null) {
                    grid.adapter = grid.new DownloadGridAdapter();
                    grid.gridView.setAdapter(grid.adapter);
                } else grid.adapter.notifyDataSetChanged();
                grid.gridView.setVisibility(View.VISIBLE);
                grid.emptyView.setVisibility(View.GONE);
            } else {
                grid.gridView.setVisibility(View.GONE);
                grid.emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Returning false lets the Handler's own handleMessage run for the message too.
        return false;
    }
}
