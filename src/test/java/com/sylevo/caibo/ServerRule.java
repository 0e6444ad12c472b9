/*
 * A JUnit rule that starts a fresh server before each test and stops it afterwards. It also
 * supplies waitFor, the polling loop the tests use to let the main looper deliver asynchronous
 * replies.
 */
package com.sylevo.caibo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.CaiboServer;

/** Starts the server stand-in on a free port with the sample data and points the app at it. */
public class ServerRule extends ExternalResource {
    /**
     * Public so that tests can stop the server early or reach its data.
     */
    public CaiboServer server;

    @Override
    protected void before() throws Exception {
        // ButterKnife's click debounce is one static flag, re-enabled by a posted message: a test
        // that ends right after a click would leave the next test's clicks ignored.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The target is null because the flag is a static field.
        enabled.setBoolean(null, true);
        server = CaiboServer.start(new File("stubs/server/sample-data.json"), 0);
        // commit() writes synchronously, so the URL is stored before the test launches anything
        // that reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", server.baseUrl()).commit();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds or about five real seconds have passed; returns the condition. */
    public static boolean waitFor(BooleanSupplier condition) {
        // The condition is checked before each round and once more at the end. Each round advances
        // the fake looper clock by 50 ms, so 500 rounds cover up to 25 s of app time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The short real sleep lets background network threads post their results to the
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling, so an interrupt only shortens the
                // sleeps.
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }
}
