/*
 * Robolectric tests of browsing category 1 against the test host: the grid's list, cell loading,
 * growth and clicks, the no-network dialog, and the pager's details, download and ad-page
 * handling. openGrid idles the main looper after setup because MainActivity builds its list in a
 * posted runnable.
 */
package com.dorraro.shayari.lovequotes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    ShayariApplication app;

    @Before
    public void chooseSacchiBaate() throws Exception {
        TestSupport.startHost();
        app = (ShayariApplication) RuntimeEnvironment.getApplication();
        app.categoryIndex = 1;
    }

    MainActivity openGrid() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void gridShowsSixtyCellsLoadedFromTheHostAndGrowsAtTheEnd() throws Exception {
        MainActivity activity = openGrid();
        assertEquals(View.GONE, activity.progressView.getVisibility());
        assertEquals(60, activity.gridView.getAdapter().getCount());
        // Index 10 holds adPageId, inserted after image 10; index 21 holds secondAdPageId,
        // inserted after image 20, one slot further because of the first ad.
        assertEquals(Integer.valueOf(app.adPageId), app.imageIds.get(10));
        assertEquals(Integer.valueOf(app.secondAdPageId), app.imageIds.get(21));
        // 1442 images plus one ad id after each of the 144 multiples of 10.
        assertEquals(1442 + 144, app.imageIds.size());
        // Position 0 maps to image 1 in the category's folder on the host.
        assertEquals("http://localhost:8765/sacchi_baate/1.png", app.buildImageUrl(activity, 0));

        // Waits for Picasso to finish cells 0 and 2, seen by their loading views turning GONE.
        TestSupport.waitFor("first cells loaded", () -> activity.gridView.getChildCount() > 0
                && activity.gridView.getChildAt(0).findViewById(R.id.loading).getVisibility() == View.GONE
                && activity.gridView.getChildAt(2).findViewById(R.id.loading).getVisibility() == View.GONE);
        assertNotNull(((ImageView) activity.gridView.getChildAt(0).findViewById(R.id.image)).getDrawable());

        // Selecting the last of the 60 cells makes the scroll listener raise the count to 120.
        activity.gridView.setSelection(59);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(120, activity.gridView.getAdapter().getCount());

        activity.gridView.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PagerActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.hasExtra("INDEX"));
    }

    @Test
    public void noNetworkShowsADialogThatItsButtonCloses() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both network types are cleared so that the grid's check fails and the warning dialog
        // shows.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        openGrid();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The OK button closes the dialog once the looper has run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pagerShowsTheImageHidesDetailsOnAdPagesAndDownloads() throws Exception {
        // Opened first so that imageIds is filled before the pager reads it.
        openGrid();
        PagerActivity pager = Robolectric.buildActivity(PagerActivity.class,
                new Intent(app, PagerActivity.class).putExtra("INDEX", 3)).setup().get();
        ViewPager viewPager = pager.findViewById(R.id.pager);
        assertEquals(3, viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, pager.overlayView.getVisibility());
        // Position 3 is image 4, shown with the category's count of 1442.
        assertTrue(((TextView) pager.findViewById(R.id.details)).getText().toString().contains("4 / 1442"));
        ImageView page = (ImageView) viewPager.getChildAt(0);
        TestSupport.waitFor("page image", () -> page.getDrawable() != null);

        pager.findViewById(R.id.download).performClick();
        // Position 3 is saved as the category folder name plus the image number with a .jpg name,
        // though the host serves a .png; the bytes must match exactly.
        File saved = new File(pager.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "sacchi_baate4.jpg");
        byte[] served = Files.readAllBytes(new File(TestSupport.HOST_FILES, "sacchi_baate/4.png").toPath());
        // The length is polled first because the download runs on a background thread.
        TestSupport.waitFor("download", () -> saved.length() == served.length);
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));

        // Page 10 is the first ad page: position follows it, the overlay and native banner hide,
        // and the quote banner at quoteIndex 0 loads instead.
        viewPager.setCurrentItem(10);
        assertEquals(10, pager.position);
        assertEquals(View.GONE, pager.overlayView.getVisibility());
        assertEquals(View.GONE, pager.bannerView.getVisibility());
        assertEquals(0, app.quoteIndex);
        ImageView banner = pager.findViewById(R.id.banner_ad);
        TestSupport.waitFor("quote banner", () -> banner.getDrawable() != null);
    }
}
