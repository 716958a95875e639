/*
 * Runs the sign-up flow from the splash through the login screen to the dynamic sign-up form, then
 * checks what the server stored. screen starts the app signed out and opens the form. type fills
 * one field found by its label. signUp fills every field but one, taps Save and confirms in the
 * status sheet. stored reads the saved values of form 4201 back from the server's dyn_values
 * table.
 */
package com.brilerio.faciltymgt.UserManagement.Signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.faciltymgt.AppTestBase;
import com.brilerio.faciltymgt.DynamicForm.BottomSheetStatusDialogFragment;
import com.brilerio.faciltymgt.MainActivity;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.UserManagement.Login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A tall screen lets the form's list lay out every row, so findViewsWithText can reach each label.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class SignUpActivityTest extends AppTestBase {

    /**
     * The required fields' labels as shown, asterisk included; signUp pairs them by index with its
     * values.
     */
    private static final String[] LABELS = {"Client Name *", "Mobile Number *", "Email *", "Address *", "Aadhaar Number *", "PAN Number *"};

    /** Starts the app signed out and taps Sign up on the login screen that the splash opens. */
    private SignUpActivity open() {
        return screen().get();
    }

    private static ActivityController<SignUpActivity> screen() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling three seconds lets the splash start the login screen, which is then built from
        // the intent it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        return screen(Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get());
    }

    /** Taps Sign up on the login screen and opens the screen it starts. */
    public static SignUpActivity open(LoginActivity login) {
        return screen(login).get();
    }

    private static ActivityController<SignUpActivity> screen(LoginActivity login) {
        login.findViewById(R.id.bt_signup).performClick();
        ActivityController<SignUpActivity> signUp = Robolectric.buildActivity(SignUpActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        // A short idle lets the form-loading work posted during setup run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return signUp;
    }

    private static void type(SignUpActivity signUp, String label, String text) {
        ArrayList<View> found = new ArrayList<>();
        signUp.findViewById(R.id.rv_form_filed).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // The edit box sits beside the label, so it is found through their shared parent.
        EditText edit = ((View) found.get(0).getParent()).findViewById(R.id.edit_text);
        // Focus is taken before the text is set and dropped after, as in a user's edit, so code
        // reacting to focus changes sees the new value.
        edit.requestFocus();
        edit.setText(text);
        edit.clearFocus();
    }

    /** Fills the form but for the field left out, taps Save and confirms it in the status sheet. */
    public static void signUp(SignUpActivity signUp, String leftOut) {
        String[] values = {"Ravi Sharma", "9811122233", "ravi@example.com", "Flat 12, Tower C", "123412341234", "ABCDE1234F"};
        // An empty leftOut matches no label, so every field is filled.
        for (int i = 0; i < LABELS.length; i++) if (!LABELS[i].equals(leftOut)) type(signUp, LABELS[i], values[i]);
        ArrayList<View> save = new ArrayList<>();
        signUp.findViewById(R.id.recyclerview_buttons).findViewsWithText(save, "Save", View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SignUpFragment form = (SignUpFragment) signUp.getSupportFragmentManager().findFragmentById(R.id.sign_up_container);
        // The status sheet is the form's first child fragment, and its title names the button
        // tapped.
        BottomSheetStatusDialogFragment sheet = (BottomSheetStatusDialogFragment) form.getChildFragmentManager().getFragments().get(0);
        assertEquals("Save", ((TextView) sheet.getView().findViewById(R.id.text_title)).getText().toString());
        // Toasts are cleared before confirming, so later checks see only what the save produced.
        ShadowToast.reset();
        sheet.getView().findViewById(R.id.btn_ok).performClick();
    }

    public static List<String> stored() throws Exception {
        List<String> values = new ArrayList<>();
        // One "field=value" string per stored value, sorted by field id as text, so field1234
        // comes before field32133.
        server.query("SELECT field_id || '=' || field_value AS \"v\" FROM dyn_values WHERE form_id = 4201 ORDER BY field_id", Map.of())
                .forEach(row -> values.add(row.getAsJsonObject().get("v").getAsString()));
        return values;
    }

    @Test
    public void signUpOnTheLoginScreenOpensTheFormOfTheAsset() {
        SignUpActivity signUp = open();
        assertEquals("Sign Up", signUp.getTitle().toString());
        List<String> rows = shown(signUp.findViewById(R.id.rv_form_filed));
        for (String label : LABELS) assertTrue(label + " in " + rows, rows.contains(label));
        // Client Type must not be among the shown rows, and Save is the only button.
        assertFalse(rows.contains("Client Type"));
        assertEquals(List.of("Save"), shown(signUp.findViewById(R.id.recyclerview_buttons)));
        assertEquals(View.GONE, signUp.findViewById(R.id.shimmerFrameLayout).getVisibility());
    }

    @Test
    public void aSignUpIsSavedOnTheServerAndTheLoginScreenShowsAgain() throws Exception {
        SignUpActivity signUp = open();
        signUp(signUp, "");
        waitUntil(signUp::isFinishing);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // field46816=tenant is stored although nothing was typed for it; the other six are the
        // typed values.
        assertEquals(List.of("field1234=9811122233", "field32133=Ravi Sharma", "field32134=Flat 12, Tower C",
                "field32139=ravi@example.com", "field32140=ABCDE1234F", "field46816=tenant", "field50532=123412341234"), stored());
    }

    @Test
    public void leavingTheScreenWhileTheSignUpIsSavedDoesNotStopTheApp() throws Exception {
        ActivityController<SignUpActivity> screen = screen();
        signUp(screen.get(), "");
        // The progress dialog shows that the save call has started.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // The screen is left once the server holds the sign-up, before its answer is handled.
        for (long end = System.currentTimeMillis() + 10_000; stored().isEmpty(); Thread.sleep(10))
            assertTrue("timed out", System.currentTimeMillis() < end);
        screen.pause().stop().destroy();
        waitUntil(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(stored().contains("field32133=Ravi Sharma"));
    }

    @Test
    public void aRequiredFieldLeftEmptyIsNamedAndNothingIsSaved() throws Exception {
        SignUpActivity signUp = open();
        signUp(signUp, "PAN Number *");
        // The toast names the empty field without its asterisk.
        waitUntil(() -> "Please enter PAN Number".equals(ShadowToast.getTextOfLatestToast()));
        // Half a second more gives any delayed save time to run before the check that nothing was
        // stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(signUp.isFinishing());
        assertEquals(List.of(), stored());
    }

    @Test
    public void aFormIdThatIsNoNumberLeavesTheFormEmptyWithoutStoppingTheApp() {
        Bundle arguments = new Bundle();
        // A form id that is not a number is handed straight to the fragment, hosted in a bare
        // activity.
        arguments.putString("formId", "signup");
        arguments.putString("formTitle", "Sign Up");
        SignUpFragment form = new SignUpFragment();
        form.setArguments(arguments);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        // The form list stays empty and the shimmer stays visible, because loading never
        // completes.
        assertTrue(SignUpFragment.formArrayList.isEmpty());
        assertEquals(View.VISIBLE, host.findViewById(R.id.shimmerFrameLayout).getVisibility());
    }
}
