/*
 * Checks that the launcher intent the package manager resolves from the manifest names
 * StartingActivity, and that starting that class with this intent brings up ShayariApplication
 * with its singleton, preferences, push setup and image base URL in place. The local image host is
 * started first, so the base URL the app reads answers during start-up.
 */
package com.dorraro.shayari.lovequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The README's start command: the manifest's launcher starts under Robolectric with the image host. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherIntentStartsStartingActivityInShayariApplication() throws Exception {
        TestSupport.startHost();
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(StartingActivity.class.getName(), launch.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        ShayariApplication app = (ShayariApplication) activity.getApplication();
        assertSame(app, ShayariApplication.getInstance());
        // The OneSignal stub logs under this tag only from init(), so any entry shows the app ran
        // its push setup while the activity was created.
        assertFalse(ShadowLog.getLogsForTag("OneSignal").isEmpty());
        assertNotNull(ShayariApplication.preferences);
        // The port here has to match ImageHost.PORT, the one the test server listens on.
        assertEquals("http://localhost:8765/", app.imageBaseUrl);
        System.out.println("started " + activity.getLocalClassName() + " in " + app.getClass().getSimpleName()
                + "; image host on " + app.imageBaseUrl);
    }
}
