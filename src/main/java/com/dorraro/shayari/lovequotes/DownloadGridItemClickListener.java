/*
 * Opens DownloadImageActivity for the clicked grid cell, passing the cell's position as the INDEX
 * extra; adapter.grid serves as both the context and the starter.
 */
package com.dorraro.shayari.lovequotes;

import android.content.Intent;
import android.view.View;

class DownloadGridItemClickListener implements View.OnClickListener {

    final DownloadGrid.DownloadGridAdapter adapter;
    /**
     * Fixed when the listener is made, so it must match the cell it is attached to.
     */
    final int index;

    DownloadGridItemClickListener(DownloadGrid.DownloadGridAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.grid, DownloadImageActivity.class);
        intent.putExtra("INDEX", index);
        adapter.grid.startActivity(intent);
    }
}
