/*
 * Helpers for the Robolectric tests: startHost brings up ImageHost over the files in HOST_FILES,
 * and waitFor polls a condition while running the main looper, failing with the given message if
 * it never holds.
 */
package com.dorraro.shayari.lovequotes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import imagehost.ImageHost;

/** Starts the image host and waits for work that the main looper and loader threads finish. */
final class TestSupport {

    /**
     * A relative path, so the tests must run from the project root.
     */
    static final File HOST_FILES = new File("stubs/imagehost/files");

    static void startHost() throws IOException {
        try {
            ImageHost.start(HOST_FILES);
        } catch (BindException alreadyRunning) {
            // another class loader of this run started it
        }
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds, each of 50 ms of looper time and 20 ms of real sleep (about 4 s in
        // all), so work posted by loader threads gets run.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }
}
