/*
 * Drives StartingActivity under Robolectric: its category and downloads buttons, the exit dialog
 * shown on back press, and the promo lists and image cache it leaves on ShayariApplication. Each
 * click is judged by the intent it queues, read from the activity's shadow, and by the state it
 * leaves on the shared application object.
 */
package com.dorraro.shayari.lovequotes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartingActivityTest {

    @Test
    public void categoryButtonsOpenTheirCategoryAndDownloadsOpensTheGrid() {
        StartingActivity activity = Robolectric.setupActivity(StartingActivity.class);
        ShayariApplication app = (ShayariApplication) activity.getApplication();
        LinearLayout categories = activity.findViewById(R.id.categories);
        // There is one button per category title, in the same order as categoryTitles, so child i
        // shows title i.
        assertEquals(3, categories.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(app.categoryTitles[i], ((Button) categories.getChildAt(i)).getText().toString());
        }
        assertEquals("Sacchi Baate", app.categoryTitles[1]);

        // getNextStartedActivity takes the oldest queued intent, so this click must be checked
        // before the downloads click queues another.
        categories.getChildAt(1).performClick();
        assertEquals(1, app.categoryIndex);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.downloads).performClick();
        assertEquals(DownloadGrid.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitDialogRateNoAndYes() {
        StartingActivity activity = Robolectric.setupActivity(StartingActivity.class);

        // A back press does not finish the activity; it opens exitDialog, and each of the three
        // buttons is tried after reopening it.
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        // Opening the dialog also starts an animation on animatedView.
        assertNotNull(activity.animatedView.getAnimation());
        activity.exitDialog.findViewById(R.id.no).performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The rate button closes the dialog and opens the app's own store page by package id, yet
        // leaves the activity running.
        activity.exitDialog.findViewById(R.id.rate).performClick();
        assertFalse(activity.exitDialog.isShowing());
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.dorraro.shayari.lovequotes", rate.getDataString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Only the yes button finishes the activity.
        activity.exitDialog.findViewById(R.id.yes).performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void promoListsComeFromTheArraysAndTheCacheSavesEachImage() throws Exception {
        // The promo images are fetched from the local image host, so it must be listening before
        // the activity starts.
        TestSupport.startHost();
        ShayariApplication app = (ShayariApplication) Robolectric.setupActivity(StartingActivity.class).getApplication();
        String[] ids = {"com.example.promo.first", "com.example.promo.second"};
        // Both id lists hold the same two ids, and both URL lists hold paths relative to the image
        // host.
        assertEquals(Arrays.asList(ids), app.quoteFileNames);
        assertEquals(Arrays.asList(ids), app.remoteFileNames);
        assertEquals(Arrays.asList("promo/first.png", "promo/second.png"), app.remoteImageUrls);
        assertEquals(app.remoteImageUrls, app.quoteImageUrls);

        // The images are saved off the main thread, so the test polls until both local paths are
        // recorded.
        TestSupport.waitFor("promo cache", () -> app.localImagePaths.size() == 2);
        for (int i = 0; i < 2; i++) {
            File file = new File(app.localImagePaths.get(i));
            // Each image is saved in the app's files folder under its promo id, with bytes equal
            // to the host's file at the same relative URL.
            assertEquals(new File(app.getFilesDir(), ids[i]), file);
            assertArrayEquals(Files.readAllBytes(new File(TestSupport.HOST_FILES, app.remoteImageUrls.get(i)).toPath()),
                    Files.readAllBytes(file.toPath()));
        }
    }
}
