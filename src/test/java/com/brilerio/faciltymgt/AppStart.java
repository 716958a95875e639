/*
 * Runs the app once under Robolectric against ErpServer instead of a test with assertions. It
 * points Apis at that server, starts the launcher activity and idles the main looper so the splash
 * can move on. Each time, follow() takes whichever activity the current one started. An optional
 * sign-in fills the login screen and polls until another activity starts or 10 seconds pass. The
 * reached screen's class, title and visible texts are printed, and its drawing is saved as a PNG.
 * The native graphics mode and the fixed 360dp by 720dp qualifiers give that picture real pixels
 * and a size.
 */
package com.brilerio.faciltymgt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brilerio.faciltymgt.networks.Apis;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import erpserver.ErpServer;

/**
 * The README's start command: starts the ERP stand-in, launches the manifest's launcher activity
 * under Robolectric, lets the splash run and reports the screen reached (its activity, its texts
 * and a picture in target/screen.png). -Dlogin=erpMobile,mobile,password signs in on the login
 * screen first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Set before any Retrofit call, so answers come back through the main looper that the
        // loops below idle.
        AppTestBase.onDeviceCallbacks();
        // The erp.port property picks the port; the default 0 lets the system choose a free one.
        ErpServer server = ErpServer.start(Integer.getInteger("erp.port", 0));
        System.out.println("ERP stand-in: " + server.listUrl() + " (server list), " + server.erpUrl() + " (customer server)");
        // Both fields are set before the first activity exists, so every request goes to this
        // server.
        Apis.instance()._base = server.listUrl();
        Apis.instance()._clientServer = server.erpUrl();
        // Robolectric does not run the manifest's providers, so Firebase's initializer is run by
        // hand before the app first uses Firebase.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.brilerio.faciltymgt.firebaseinitprovider");

        // The manifest's launcher entry gives an explicit component, which open() needs.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = open(launch);
        // Advances the looper clock 3 seconds so that posts delayed up to then, such as a splash
        // timer, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        activity = follow(activity);

        // The first three comma-separated parts are the ERP mobile, mobile and password, in that
        // order. An empty value skips sign-in.
        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            String[] v = login.split(",");
            ((EditText) activity.findViewById(R.id.et_login_mobile_numbererp)).setText(v[0]);
            ((EditText) activity.findViewById(R.id.et_login_mobile_number)).setText(v[1]);
            ((EditText) activity.findViewById(R.id.et_login_password)).setText(v[2]);
            activity.findViewById(R.id.bt_login).performClick();
            // After 10 seconds without a started activity the loop ends, and the login screen is
            // reported as the reached one.
            long end = System.currentTimeMillis() + 10_000;
            Activity signedIn = activity;
            // Identity comparison: follow returns the same object until an activity start is
            // recorded.
            while (signedIn == activity && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
                signedIn = follow(activity);
            }
            activity = signedIn;
        }
        // Lets the reached screen finish its own loading before it is printed and drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        System.out.println("Screen: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "  ");
        View root = activity.getWindow().getDecorView();
        // The picture takes the decor view's laid-out size from the configured screen.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // A relative path, resolved against the working directory, so the target folder must
        // already exist there.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
        server.stop();
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Needs an intent with an explicit component, because the class name comes from it.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that this one started, if any, else this one. */
    private static Activity follow(Activity activity) throws ClassNotFoundException {
        // Each recorded start is handed out once, so a later call no longer returns the same one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? activity : open(next);
    }

    private static void print(View view, String indent) {
        // A view that is gone or invisible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            // An empty field prints its hint instead, so login inputs still show what they ask
            // for.
            CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (text != null && text.length() > 0) System.out.println(indent + text);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
    }
}
