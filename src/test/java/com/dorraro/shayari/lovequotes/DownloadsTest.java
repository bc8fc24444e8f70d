/*
 * Robolectric tests of the downloads screens, using copies of one host image placed in the app's
 * downloads folder. They check the empty state, that the grid lists the files and rereads them on
 * each resume, and that a cell opens the viewer at its index. They also check that the viewer's
 * bars hide on a tap or on the timer.
 */
package com.dorraro.shayari.lovequotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    /**
     * Copies the host image into the folder under the given name; Files.copy throws if that name
     * already exists.
     */
    static void save(File folder, String name) throws Exception {
        Files.copy(new File(TestSupport.HOST_FILES, "shayari/1.jpg").toPath(), new File(folder, name).toPath());
    }

    @Test
    public void emptyFolderShowsTheEmptyText() {
        // With nothing saved the refill leaves the list empty, so the empty view shows and the
        // grid and progress view are gone.
        DownloadGrid grid = Robolectric.setupActivity(DownloadGrid.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, grid.emptyView.getVisibility());
        assertEquals(View.GONE, grid.gridView.getVisibility());
        assertEquals(View.GONE, grid.progressView.getVisibility());
    }

    @Test
    public void savedFilesShowAsCellsThatOpenTheViewerAndTheGridRereadsOnResume() throws Exception {
        // Only create runs here, so the files saved next are in place before the first onResume
        // reads the folder.
        ActivityController<DownloadGrid> controller = Robolectric.buildActivity(DownloadGrid.class).create();
        DownloadGrid grid = controller.get();
        File folder = grid.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        save(folder, "shayari1.jpg");
        save(folder, "shayari2.jpg");
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, grid.gridView.getVisibility());
        assertEquals(View.GONE, grid.emptyView.getVisibility());
        assertEquals(View.GONE, grid.progressView.getVisibility());
        assertEquals(2, grid.gridView.getAdapter().getCount());
        TestSupport.waitFor("cells loaded", () -> grid.gridView.getChildCount() == 2
                && grid.gridView.getChildAt(0).findViewById(R.id.loading).getVisibility() == View.GONE
                && grid.gridView.getChildAt(1).findViewById(R.id.loading).getVisibility() == View.GONE);

        grid.gridView.getChildAt(1).performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(DownloadImageActivity.class.getName(), open.getComponent().getClassName());
        // The cell's position is passed to the viewer as INDEX.
        assertEquals(1, open.getIntExtra("INDEX", -1));

        // After a third file, pause and resume make onResume reread the folder, so the count
        // becomes 3.
        save(folder, "shayari3.jpg");
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, grid.gridView.getAdapter().getCount());
    }

    @Test
    public void viewerOpensAtTheIndexAndATapHidesTheBars() throws Exception {
        DownloadImageActivity viewer = openViewer();
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        View page = pager.getChildAt(0);
        TestSupport.waitFor("page loaded", () -> page.findViewById(R.id.loading).getVisibility() == View.GONE);

        // Moving to page 0 updates pageIndex through the page listener.
        pager.setCurrentItem(0);
        assertEquals(0, viewer.pageIndex);
        pager.getChildAt(0).performClick();
        // 400 ms covers the 300 ms slides, after which both bars are GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, viewer.toolbar.getVisibility());
        assertEquals(View.GONE, viewer.bottomBar.getVisibility());
    }

    @Test
    public void theTimerAloneHidesTheBars() throws Exception {
        DownloadImageActivity viewer = openViewer();
        // At 2500 ms the 3000 ms timer has not yet run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.VISIBLE, viewer.toolbar.getVisibility());
        assertEquals(View.VISIBLE, viewer.bottomBar.getVisibility());
        // By 3500 ms the timer has finished and the 300 ms slides have ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, viewer.toolbar.getVisibility());
        assertEquals(View.GONE, viewer.bottomBar.getVisibility());
    }

    /**
     * The viewer pages over app.downloadPaths, not the folder, so the paths go into that list
     * directly; it then opens at INDEX 1.
     */
    DownloadImageActivity openViewer() throws Exception {
        ShayariApplication app = ShayariApplication.getInstance();
        File folder = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        save(folder, "shayari1.jpg");
        save(folder, "shayari2.jpg");
        app.downloadPaths.add(new File(folder, "shayari1.jpg").getAbsolutePath());
        app.downloadPaths.add(new File(folder, "shayari2.jpg").getAbsolutePath());
        return Robolectric.buildActivity(DownloadImageActivity.class,
                new Intent(app, DownloadImageActivity.class).putExtra("INDEX", 1)).setup().get();
    }
}
