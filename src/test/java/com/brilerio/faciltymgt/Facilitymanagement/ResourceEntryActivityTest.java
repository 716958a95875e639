/*
 * Exercises the task entry screen end to end against the test server. open() signs in, opens the
 * list, taps a task and builds the entry from the exact intent the list started, so each test gets
 * the extras the list really sends. The tests check which role's section shows and can be edited,
 * the columns and state a save writes, what the save request carries, how refused saves and
 * missing inputs are reported, the photo flow from camera tap through location, stamp and upload,
 * and opening a stored photo zoomed. entry() reads a saved row back by task name, and two shadows
 * replace the geocoder and MediaStore bitmap loading for the photo test.
 */
package com.brilerio.faciltymgt.Facilitymanagement;

import static com.brilerio.faciltymgt.Facilitymanagement.FacilityManagementActivityTest.row;
import static com.brilerio.faciltymgt.Facilitymanagement.FacilityManagementActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.brilerio.faciltymgt.AppTestBase;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.Utils.StaticVariables;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ResourceEntryActivityTest extends AppTestBase {

    /** Signs in as the staff member, opens today's list and taps the task: the entry screen as the list starts it. */
    private ResourceEntryActivity open(String mobile, String task) {
        signIn("9000000001", mobile, "staff@123");
        FacilityManagementActivity list = Robolectric.buildActivity(FacilityManagementActivity.class).setup().get();
        waitUntil(() -> row(list, task) != null);
        row(list, task).findViewById(R.id.clBody).performClick();
        // getNextStartedActivityForResult removes the intent it returns, so every open() uses its
        // own launch even when called several times in one test.
        return Robolectric.buildActivity(ResourceEntryActivity.class, shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static JsonObject entry(String task) throws Exception {
        // Takes the first row with this task name; if there is none, get(0) throws rather than
        // returning null, so it suits only tasks already saved.
        return server.query("SELECT * FROM fm_entries WHERE field65641 = :task", Map.of("task", task)).get(0).getAsJsonObject();
    }

    private static void grantPermissions() {
        // Grants camera, storage and fine location together, so tests that reach the camera or
        // location steps are not stopped for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void pickDate(ResourceEntryActivity entry, int id, int year, int month, int day) {
        entry.findViewById(id).performClick();
        // The first idle lets the picker fragment commit; the last one runs the work queued by the
        // chosen date before callers read the screen.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) entry.getSupportFragmentManager().findFragmentByTag("datepicker")).getDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachRoleEditsOnlyItsOwnStageAndADraftOpensTheResourcesSection() {
        // A task at the manager's stage, whose resource has a photo.
        ResourceEntryActivity entry = open("9876500001", "Basement fogging");
        // This viewer sees only the first section for a task at a later stage, and can't change it
        // or submit.
        assertTrue(shown(entry, R.id.llDetails1) && !shown(entry, R.id.llDetails2) && !shown(entry, R.id.llDetails3));
        assertTrue(((RadioButton) entry.findViewById(R.id.rbYes1)).isChecked());
        assertFalse(entry.findViewById(R.id.rbYes1).isEnabled() || entry.findViewById(R.id.etRemark1).isEnabled() || shown(entry, R.id.submit));

        entry = open("9876500002", "Basement fogging");
        assertTrue(shown(entry, R.id.llDetails1) && shown(entry, R.id.llDetails2) && !shown(entry, R.id.llDetails3));
        assertTrue(entry.findViewById(R.id.rbYes2).isEnabled() && entry.findViewById(R.id.etRemark2).isEnabled() && shown(entry, R.id.submit));
        assertFalse(entry.findViewById(R.id.rbYes1).isEnabled());
        // Full opacity on the second section's camera belongs to the role that edits that section.
        assertEquals(1.0f, entry.findViewById(R.id.camera2).getAlpha(), 0);

        entry = open("9876500003", "Basement fogging");
        assertTrue(shown(entry, R.id.llDetails1) && !shown(entry, R.id.llDetails2) && shown(entry, R.id.llDetails3));
        // The third viewer sees the first and third sections, but the third can't be edited and no
        // submit shows at this stage.
        assertFalse(entry.findViewById(R.id.rbYes3).isEnabled() || shown(entry, R.id.submit));

        // A task not yet started opens the resource's section, whoever views it.
        entry = open("9876500003", "Staircase dusting");
        // For a draft, only the first section shows and it can be edited, whatever the viewer.
        assertTrue(shown(entry, R.id.llDetails1) && !shown(entry, R.id.llDetails2) && !shown(entry, R.id.llDetails3));
        assertTrue(entry.findViewById(R.id.rbYes1).isEnabled() && shown(entry, R.id.submit));
        assertEquals("Task Details", text(entry.getWindow().getDecorView(), R.id.tvName));
    }

    @Test
    public void aDraftSavedBecomesAnEntryAtTheResourceStage() throws Exception {
        ResourceEntryActivity entry = open("9876500001", "Staircase dusting");
        pickDate(entry, R.id.tvStartDate, 2024, 4, 3);
        // The task is weekly, so picking 3 May 2024 (month index 4) sets the end date seven days
        // later, 10/05/2024.
        assertEquals("10/05/2024", text(entry.getWindow().getDecorView(), R.id.tvEndDate));
        ((RadioButton) entry.findViewById(R.id.rbNo1)).setChecked(true);
        ((EditText) entry.findViewById(R.id.etRemark1)).setText("Rails pending");
        entry.findViewById(R.id.submit).performClick();
        // The entry finishes only after the save returns, so waiting on isFinishing orders the
        // reads below after the write.
        waitUntil(entry::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(entry).getResultCode());
        JsonObject saved = entry("Staircase dusting");
        assertEquals("3880", saved.get("STATE").getAsString());
        // The listed columns are joined with "|" in order; the created date is today in
        // responseSDF's format, and false|true|false holds the No choice made above.
        assertEquals("Housekeeping|Ravi Kulkarni|" + StaticVariables.responseSDF.format(new Date()) + "|2024-05-03|2024-05-10|false|true|false|Rails pending",
                String.join("|", List.of("FIELD65634", "FIELD65635", "FIELD65636", "FIELD65708", "FIELD65709", "FIELD65642", "FIELD65643", "FIELD65644", "FIELD65651")
                        .stream().map(c -> saved.get(c).getAsString()).toList()));
        // Reopening the task from a fresh list shows No still checked, so the saved status reads
        // back into the form.
        assertTrue(((RadioButton) open("9876500001", "Staircase dusting").findViewById(R.id.rbNo1)).isChecked());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aDraftSavedCarriesTheSignedInUser() throws Exception {
        ResourceEntryActivity entry = open("9876500001", "Staircase dusting");
        pickDate(entry, R.id.tvStartDate, 2024, 4, 3);
        String key = "SaveFormField.do?actn=SaveData";
        // Reads the private routes map by reflection to get the handler that currently serves the
        // save.
        Field routes = ErpServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        ErpServer.Action save = ((Map<String, ErpServer.Action>) routes.get(server)).get(key);
        List<JsonObject> bodies = new ArrayList<>();
        // Wraps that handler to record each request body, parsed as JSON, and then hands the
        // request to it, so the save still succeeds.
        server.route(key, r -> {
            bodies.add(JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject());
            return save.handle(r);
        });
        try {
            entry.findViewById(R.id.submit).performClick();
            waitUntil(entry::isFinishing);
        } finally {
            // The finally block puts the original handler back even if the wait fails, so the
            // server is not left with the wrapper.
            server.route(key, save);
        }
        // Only the first recorded body is checked, which is the one the single submit sent.
        assertEquals("Ravi Kulkarni|Ravi Kulkarni|lakeview", String.join("|", List.of("username", "originalusername", "cloudcode")
                .stream().map(k -> bodies.get(0).get(k).getAsString()).toList()));
    }

    @Test
    public void aSaveThatFailsSaysSoAndKeepsTheEntryOpen() throws Exception {
        ResourceEntryActivity entry = open("9876500001", "Staircase dusting");
        pickDate(entry, R.id.tvStartDate, 2024, 4, 3);
        // The session has expired: the server refuses the save.
        server.update("DELETE FROM sessions", Map.of());
        entry.findViewById(R.id.submit).performClick();
        waitUntil(() -> "Invalid or missing token".equals(ShadowToast.getTextOfLatestToast()));
        // The entry stays open and no dialog is left showing, so the progress wait was closed on
        // failure.
        assertFalse(entry.isFinishing() || ShadowDialog.getLatestDialog().isShowing());

        // The server can't be reached.
        prefs().setClientServerUrl("http://127.0.0.1:1/erp/");
        entry.findViewById(R.id.submit).performClick();
        waitUntil(() -> entry.getString(R.string.error_network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(entry.isFinishing() || ShadowDialog.getLatestDialog().isShowing());
    }

    /** The device's geocoder: one address for any place. */
    @Implements(Geocoder.class)
    public static class AddressGeocoder {
        /**
         * Ignores latitude, longitude and maxResults; any fix gets this one address line for the
         * photo stamp.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "Tower B, Lakeview Residency, Bengaluru");
            return List.of(address);
        }
    }

    /** The platform's MediaStore.Images.Media.getBitmap, which Robolectric replaces with a blank bitmap. */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaStoreImages {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = {AddressGeocoder.class, MediaStoreImages.class})
    public void aPhotoTakenIsStampedWithThePlaceAndTimeUploadedAndSavedToTheStage() throws Exception {
        grantPermissions();
        // FileProvider must be registered so the capture intent's output uri can be built from the
        // app's authority.
        Robolectric.setupContentProvider(FileProvider.class);
        ResourceEntryActivity entry = open("9876500001", "Washroom cleaning");
        takePhoto(entry);
        waitUntil(() -> shown(entry, R.id.viewImage1));

        String name = entry("Washroom cleaning").get("FIELD65645").getAsString();
        // The name must be 65645_, then digits, then .jpg; passing it as the message shows the
        // actual name if the match fails.
        assertTrue(name, name.matches("65645_\\d+\\.jpg"));
        String stored = server.query("SELECT content FROM fm_files WHERE path = :path",
                Map.of("path", "uploadslakeview/Folder3999/11_" + name)).get(0).getAsJsonObject().get("CONTENT").getAsString();
        // The server stores the upload as base64 text, so it is decoded and then read as an image.
        BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(stored)));
        // White above; a darkened band at the foot, with the stamp's white text on it.
        assertTrue((uploaded.getRGB(500, 100) & 0xff) > 240);
        int band = uploaded.getRGB(995, 995) & 0xff;
        // The bottom-right corner must be darkened but not black: strictly between 130 and 180.
        assertTrue("band " + band, band > 130 && band < 180);
        boolean text = false;
        // Scans the left half of rows 900 to 989 for any pixel brighter than 235, the stamp's
        // text; both loops stop at the first one found.
        for (int x = 0; x < 500 && !text; x++)
            for (int y = 900; y < 990 && !text; y++) text = (uploaded.getRGB(x, y) & 0xff) > 235;
        assertTrue(text);

        // Another photo, which the server refuses (the session has expired): the wait ends, the stage keeps its photo.
        server.update("DELETE FROM sessions", Map.of());
        takePhoto(entry);
        // The refused upload must still close the progress dialog, and the field must keep the
        // first photo's name.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(name, entry("Washroom cleaning").get("FIELD65645").getAsString());
    }

    /** Taps the camera, gets a fix, chooses the camera and hands back a white photo: the entry stamps and uploads it. */
    private static void takePhoto(ResourceEntryActivity entry) throws IOException {
        String authority = "com.brilerio.faciltymgt.provider";
        // Clicking the camera starts a location request, which the simulated fix below answers
        // before the choice popup is used.
        entry.findViewById(R.id.camera1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        here.setTime(System.currentTimeMillis());
        // A GPS fix with the current time is pushed through the shadowed LocationManager, then the
        // looper is idled so the entry handles it.
        shadowOf((LocationManager) entry.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(entry).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The output uri must come from the app's FileProvider authority for the camera to write
        // to it.
        assertEquals(authority, ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        // A 1000 by 1000 white photo, JPEG at quality 90, is written to task_image.jpg in the
        // cache directory before RESULT_OK is delivered, and the entry reads it from there.
        Bitmap photo = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(new File(entry.getCacheDir(), "task_image.jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(entry).receiveResult(capture, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void aStatusSubmittedMovesTheTaskToTheNextStage() throws Exception {
        ResourceEntryActivity entry = open("9876500001", "Corridor sweeping");
        ((EditText) entry.findViewById(R.id.etRemark1)).setText("Swept twice");
        entry.findViewById(R.id.submit).performClick();
        waitUntil(entry::isFinishing);
        JsonObject saved = entry("Corridor sweeping");
        // Only the remark is typed; the state moves on, and the status columns hold what the entry
        // sent without a new choice.
        assertEquals("3881|true|false|Swept twice", String.join("|", List.of("STATE", "FIELD65642", "FIELD65643", "FIELD65651")
                .stream().map(c -> saved.get(c).getAsString()).toList()));

        // Now the manager's to do.
        entry = open("9876500002", "Corridor sweeping");
        // After the submit, the next viewer's section shows, can be edited and has a submit
        // button.
        assertTrue(shown(entry, R.id.llDetails2) && entry.findViewById(R.id.rbYes2).isEnabled() && shown(entry, R.id.submit));
    }

    @Test
    public void theEntryRefusesWhatItLacks() {
        grantPermissions();
        ResourceEntryActivity entry = open("9876500001", "Staircase dusting");
        entry.findViewById(R.id.submit).performClick();
        // Checks run in order on the click with no network call: the start date first, so the
        // toast can be read right away.
        assertEquals("Select start date", ShadowToast.getTextOfLatestToast());
        entry.findViewById(R.id.camera1).performClick();
        // This refusal uses a custom toast view, so its text is read from tv_msg, not from
        // getTextOfLatestToast.
        assertEquals("Save the entry first", text(ShadowToast.getLatestToast().getView(), R.id.tv_msg));

        entry = open("9876500001", "Lawn mowing");
        entry.findViewById(R.id.submit).performClick();
        // This task has a start date but no end date, so the check moves on to the end date.
        assertEquals("Select end date", ShadowToast.getTextOfLatestToast());

        entry = open("9876500001", "Washroom cleaning");
        entry.findViewById(R.id.submit).performClick();
        assertEquals("Select a status", ShadowToast.getTextOfLatestToast());
        ((RadioButton) entry.findViewById(R.id.rbNa1)).setChecked(true);
        entry.findViewById(R.id.submit).performClick();
        // Choosing N/A still needs a photo before the entry can be saved.
        assertEquals("Upload image first", ShadowToast.getTextOfLatestToast());

        entry = open("9876500002", "Basement fogging");
        ((RadioButton) entry.findViewById(R.id.rbYes2)).setChecked(true);
        entry.findViewById(R.id.submit).performClick();
        assertEquals("Upload image first", ShadowToast.getTextOfLatestToast());
        // A refused submit leaves the entry open, so no result goes back to the list.
        assertFalse(entry.isFinishing());
    }

    @Test
    public void thePhotoOpensZoomedFromTheServer() {
        ResourceEntryActivity entry = open("9876500002", "Basement fogging");
        entry.findViewById(R.id.viewImage1).performClick();
        Intent zoom = shadowOf(entry).getNextStartedActivity();
        // The zoom intent carries a full URL: the server's erpUrl followed by the stored photo's
        // path.
        assertEquals(server.erpUrl() + "uploadslakeview/Folder3999/13_65645_1714720000000.png", zoom.getStringExtra("arg_one"));
        ImageZoomActivity screen = Robolectric.buildActivity(ImageZoomActivity.class, zoom).setup().get();
        ImageView image = screen.findViewById(R.id.iv_zoomableimage);
        // The image loads asynchronously, so the test polls until a BitmapDrawable is set.
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        // A width of 4 pixels is the width of the image the server serves for this path.
        assertEquals(4, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }
}
