/*
 * Opens PagerActivity at the clicked item by putting the item's position in the INDEX extra; the
 * intent is built with the application context but started from the activity.
 */
package com.dorraro.shayari.lovequotes;

import android.content.Intent;
import android.view.View;

class MainActivityItemClickListener implements View.OnClickListener {

    final int index;
    final MainActivity.MainActivityAdapter adapter;

    MainActivityItemClickListener(MainActivity.MainActivityAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity.getApplicationContext(), PagerActivity.class);
        intent.putExtra("INDEX", index);
        adapter.activity.startActivity(intent);
    }
}
