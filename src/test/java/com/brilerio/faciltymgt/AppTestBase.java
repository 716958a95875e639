package com.brilerio.faciltymgt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.UserManagement.Login.LoginActivity;
import com.brilerio.faciltymgt.networks.ApiClient;
import com.brilerio.faciltymgt.networks.Apis;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import erpserver.ErpServer;

/** Runs each test against a freshly seeded ERP stand-in, with the app's server list pointed at it. */
public abstract class AppTestBase {

    protected static ErpServer server;

    static {
        onDeviceCallbacks();
    }

    /**
     * Retrofit hands its answers to the main thread when it runs on Android's VM, which it tells by
     * this property; Robolectric runs on the JDK's VM.
     */
    public static void onDeviceCallbacks() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void startServer() throws Exception {
        // Robolectric runs no content provider of the manifest: start Firebase's as the system would.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty())
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.brilerio.faciltymgt.firebaseinitprovider");
        if (server == null) server = ErpServer.start(0);
        else server.reset();
        Apis.instance()._base = server.listUrl();
        Apis.instance()._clientServer = server.erpUrl();
        // The app keeps one Retrofit service for the process; each test starts a new one.
        Field service = ApiClient.class.getDeclaredField("apiService");
        service.setAccessible(true);
        service.set(null, null);
    }

    /** Signs in on the login screen as the seeded resident, as a user would. */
    protected void signIn() {
        signIn("9000000001", "9876543210", "demo@123");
        assertTrue(prefs().getIsUserLoggedIn());
    }

    /**
     * Fills the login screen, taps Login and waits for the answer: the screen finishes or shows a
     * toast (only the login screen's own toasts count: a previous test's work may still show one).
     */
    protected LoginActivity signIn(String erpMobile, String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowToast.reset();
        login.<EditText>findViewById(R.id.et_login_mobile_numbererp).setText(erpMobile);
        login.<EditText>findViewById(R.id.et_login_mobile_number).setText(mobile);
        login.<EditText>findViewById(R.id.et_login_password).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        waitUntil(() -> login.isFinishing() || shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()
                .stream().anyMatch(t -> toastContext(t) == login));
        return login;
    }

    /** The visible texts below the view. */
    protected static List<String> shown(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    private static Object toastContext(Toast toast) {
        try {
            Field context = Toast.class.getDeclaredField("mContext");
            context.setAccessible(true);
            return context.get(toast);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
