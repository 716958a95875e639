/*
 * Robolectric tests for the splash screen's routing. splashEnds() builds MainActivity, advances
 * the main looper's clock by three seconds, checks the splash has finished and returns the intent
 * it started. Without a session the splash opens the login screen and stores the server URL. After
 * a sign-in it opens the drawer, whose start fills the project's static data in prefs.
 */
package com.brilerio.faciltymgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brilerio.faciltymgt.Navigation.NavigationDrawer;
import com.brilerio.faciltymgt.UserManagement.Login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    private Intent splashEnds() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idleFor moves the looper's clock forward and runs tasks posted with delays of up to 3000
        // ms, which must include the splash's hand-off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void loggedOutStartOpensLoginAndStoresServerUrl() {
        Intent next = splashEnds();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The stored client server URL must be the test server's ERP URL, which the login screen
        // then uses.
        assertEquals(server.erpUrl(), prefs().getClientServerUrl());
        Robolectric.buildActivity(LoginActivity.class, next).setup();
    }

    @Test
    public void signedInStartOpensTheDrawerAndStoresTheStaticData() {
        signIn();
        Intent next = splashEnds();
        assertEquals(NavigationDrawer.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(NavigationDrawer.class, next).setup();
        // The static data arrives asynchronously, so the test waits until the key date is filled
        // in before checking the project name, agreement number and date.
        waitUntil(() -> !prefs().getKeyDate().isEmpty());
        assertEquals("Lakeview Residency", prefs().getKeyProjectName());
        assertEquals("AGR-2024-0117", prefs().getKeyAgreementNo());
        assertEquals("01/04/2024", prefs().getKeyDate());
    }
}
