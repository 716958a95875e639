package com.brilerio.faciltymgt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.networks.Apis;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import erpserver.ErpServer;

/** Runs each test against a freshly seeded ERP stand-in, with the app's server list pointed at it. */
public abstract class AppTestBase {

    protected static ErpServer server;

    @Before
    public void startServer() throws Exception {
        // Robolectric runs no content provider of the manifest: start Firebase's as the system would.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty())
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.brilerio.faciltymgt.firebaseinitprovider");
        if (server == null) server = ErpServer.start(0);
        else server.reset();
        Apis.instance()._base = server.listUrl();
    }

    protected SharedPrefManager prefs() {
        return new SharedPrefManager(RuntimeEnvironment.getApplication());
    }

    /** Idles the main looper until the condition holds: the app's network answers arrive through it. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
