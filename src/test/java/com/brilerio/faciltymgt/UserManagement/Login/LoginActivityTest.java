/*
 * Tests sign-in on the login screen against the test server. A good sign-in stores the session and
 * user details in the preferences and opens the navigation drawer. A wrong password, an empty
 * field, an unknown ERP number, a bad token or an unreachable server each end in a toast with
 * nothing stored. The server, prefs and the signIn helpers come from AppTestBase.
 */
package com.brilerio.faciltymgt.UserManagement.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.brilerio.faciltymgt.AppTestBase;
import com.brilerio.faciltymgt.Navigation.NavigationDrawer;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.networks.ApiRepository;
import com.brilerio.faciltymgt.networks.Apis;
import com.brilerio.faciltymgt.networks.CallbackProcess;
import com.brilerio.faciltymgt.networks.ErrorBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestBase {

    @Test
    public void signingInStoresTheSessionAndOpensTheDrawer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Remember me is checked so that a later start fills in both numbers.
        login.<android.widget.CheckBox>findViewById(R.id.ck_rememberme).setChecked(true);
        login.<EditText>findViewById(R.id.et_login_mobile_numbererp).setText("9000000001");
        login.<EditText>findViewById(R.id.et_login_mobile_number).setText("9876543210");
        login.<EditText>findViewById(R.id.et_login_password).setText("demo@123");
        login.findViewById(R.id.bt_login).performClick();
        // Waiting for the screen to finish waits for the sign-in calls to be answered.
        waitUntil(login::isFinishing);

        assertEquals(NavigationDrawer.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs().getIsUserLoggedIn());
        // The client server URL must match the server's ERP address, and the token must be 32
        // characters long.
        assertEquals(server.erpUrl(), prefs().getClientServerUrl());
        assertEquals(32, prefs().getAuthToken().length());
        assertEquals("lakeview", prefs().getCloudCode());
        assertEquals("9876543210", prefs().getUserNumber());
        assertEquals("Asha Menon", prefs().getUserName());
        assertEquals("asha.menon@lakeview.example", prefs().getUserEmail());
        assertEquals("Flat 204, Tower B, Lakeview Residency", prefs().getUserAddress());
        assertEquals("Customer", prefs().getUserType());

        // "Remember me" keeps the numbers for the next start.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("9876543210", next.<EditText>findViewById(R.id.et_login_mobile_number).getText().toString());
        assertEquals("9000000001", next.<EditText>findViewById(R.id.et_login_mobile_numbererp).getText().toString());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStoresNothing() {
        LoginActivity login = signIn("9000000001", "9876543210", "wrong");
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(prefs().getIsUserLoggedIn());
        // An empty token shows that no session was stored.
        assertEquals("", prefs().getAuthToken());
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyCall() {
        LoginActivity login = signIn("9000000001", "9876543210", "");
        assertEquals("Please enter the password", ShadowToast.getTextOfLatestToast());
        // The client server URL staying empty shows that not even the ERP number lookup was made.
        assertEquals("", prefs().getClientServerUrl());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anUnknownErpMobileNumberIsRefused() {
        signIn("9000000999", "9876543210", "demo@123");
        assertEquals("This ERP mobile number is not registered", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getClientServerUrl());
        assertFalse(prefs().getIsUserLoggedIn());
    }

    @Test
    public void aCallWithABadTokenIsRefused() {
        signIn();
        // Replacing the token after a real sign-in makes only the token wrong.
        prefs().setAuthToken("not-a-token");
        Map<String, String> params = new HashMap<>();
        params.put("actn", "getsqljsondata");
        params.put("sqlfieldid", "58751");
        // One-element holders let the callback lambda hand results back to the test; answer[0]
        // stays null until the callback runs.
        String[] answer = new String[2];
        new CallbackProcess().request(ApiRepository.getFunction(params), (success, response, errorBody) -> {
            answer[0] = String.valueOf(success);
            answer[1] = errorBody;
        });
        waitUntil(() -> answer[0] != null);
        assertEquals("false", answer[0]);
        // ErrorBody reads the server's message out of the error body.
        assertEquals("Invalid or missing token", new ErrorBody(answer[1]).getMessage());
    }

    @Test
    public void aServerThatCannotBeReachedEndsTheWaitWithTheReason() {
        // Nothing listens on port 1 of the loopback address, so the connection fails; the toast
        // must name that host and port, and the loading dialog must be closed.
        Apis.instance()._base = "http://127.0.0.1:1/list/";
        LoginActivity login = signIn("9000000001", "9876543210", "demo@123");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1:1"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        assertFalse(prefs().getIsUserLoggedIn());
    }
}
