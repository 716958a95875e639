/*
 * Drives DynamicFormChartFragment end to end against a test server: opening forms directly or from
 * the issue list, showing each kind of row, saving, state changes, field rules, dlist rows, linked
 * screens and file attachments. The fragment keeps its fields in the static formArrayList and its
 * adapter in the static adapter. The field and value helpers and the recycling tests read and
 * change both directly. Other helpers find rows by text or by field id, type into them, and tap
 * action buttons whose status sheet must then be confirmed. Most steps settle the main looper and
 * wait on a condition, because loading and saving finish after the call that starts them.
 */
package com.brilerio.faciltymgt.DynamicForm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.AppTestBase;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper.ClearableAutoCompleteTextView;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.DListItem;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.DynamicForm.Summary.SummaryActivity;
import com.brilerio.faciltymgt.DynamicForm.vlist.VlistActivity;
import com.brilerio.faciltymgt.viewUploadedFile.PdfViewActivity;
import com.brilerio.faciltymgt.viewUploadedFile.ViewUploadedFileActivity;
import com.brilerio.faciltymgt.vistdlist.TabDlistActivity;
import com.brilerio.faciltymgt.Helper.Constant;
import com.brilerio.faciltymgt.IssueManagement.ViewIssueManagement;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.database.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A tall screen qualifier, so more rows of the form are laid out at once for the text-based
 * lookups.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class DynamicFormChartFragmentTest extends AppTestBase {

    /**
     * The screen holding the form: a plain AppCompatActivity from open, or the issue list from
     * openIssue. Every view lookup goes through it.
     */
    private AppCompatActivity host;

    /** Opens the form in a host screen, with the arguments its callers give it. */
    private DynamicFormChartFragment open(String... args) {
        Bundle bundle = new Bundle();
        // The arguments alternate key and value, so an odd count reads past the end. Every value
        // goes in as a string.
        for (int i = 0; i < args.length; i += 2) bundle.putString(args[i], args[i + 1]);
        DynamicFormChartFragment fragment = new DynamicFormChartFragment();
        fragment.setArguments(bundle);
        // Each call builds a new host and overwrites the field, so later lookups only see the
        // newest screen.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment before returning, so its views exist when the caller
        // starts waiting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Opens the issue list and picks the issue (the list holds issues 501 to 509 in order). */
    private DynamicFormChartFragment openIssue(int recordId) {
        // The issue list itself becomes the host, so rows, buttons and the menu are looked up in
        // it.
        ViewIssueManagement list = Robolectric.buildActivity(ViewIssueManagement.class).setup().get();
        host = list;
        RecyclerView issues = list.findViewById(R.id.rv_issue_mg_list);
        waitUntil(() -> issues.getAdapter() != null);
        settle();
        // The adapter position is the record id minus 501, which relies on the list order stated
        // above. For example, 503 gives position 2.
        issues.findViewHolderForAdapterPosition(recordId - 501).itemView.performClick();
        settle();
        // field57541 backs the "Issue *" row. Once it holds text, the picked record has been
        // loaded into formArrayList.
        waitUntil(() -> !value("field57541").isEmpty());
        settle();
        // The picked issue opens as a fragment inside the list screen's R.id.fl_issue, not as a
        // separate activity.
        return (DynamicFormChartFragment) list.getSupportFragmentManager().findFragmentById(R.id.fl_issue);
    }

    private static void settle() {
        // Advances the main looper's clock by 100 ms and runs whatever falls due. It is used after
        // clicks and binds so that posted UI work lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static Field field(String id) {
        if (DynamicFormChartFragment.formArrayList != null)
            for (Field f : DynamicFormChartFragment.formArrayList) if (f.getId().equals(id)) return f;
        // When the list is null or lacks the id, a new Field is returned rather than null.
        return new Field();
    }

    static String value(String id) {
        return field(id).getValue();
    }

    private List<String> rows() {
        return shown(host.findViewById(R.id.rv_form_filed));
    }

    private List<String> buttons() {
        return shown(host.findViewById(R.id.recyclerview_buttons));
    }

    /** The view of the form showing the text. */
    private <T extends View> T row(String text) {
        List<View> found = new ArrayList<>();
        // Only the first match is used, so the text should be unique among the laid-out rows. An
        // absent text makes get(0) throw IndexOutOfBoundsException.
        host.findViewById(R.id.rv_form_filed).findViewsWithText((ArrayList<View>) (List<?>) found, text, View.FIND_VIEWS_WITH_TEXT);
        return (T) found.get(0);
    }

    /** Types into the text box of the row with the label. */
    private void type(String label, String text) {
        // The label and its edit box share a parent row, so the box is found through the label's
        // parent.
        EditText edit = ((View) row(label).getParent()).findViewById(R.id.edit_text);
        // Focus is gained and then lost around setText, so the row goes through the same focus
        // change as an edit made by a user.
        edit.requestFocus();
        edit.setText(text);
        edit.clearFocus();
    }

    /** Taps an action button and confirms it in the status sheet. */
    private void press(DynamicFormChartFragment form, String button) {
        // findViewsWithText appends to the shared tapped list and remove(0) takes its head, so
        // tapped must be empty when this starts.
        host.findViewById(R.id.recyclerview_buttons).findViewsWithText(tapped, button, View.FIND_VIEWS_WITH_TEXT);
        tapped.remove(0).performClick();
        settle();
        // The status sheet must be the form's first child fragment and carry the button's own text
        // as its title. The action follows only after its OK button is clicked.
        BottomSheetStatusDialogFragment sheet = (BottomSheetStatusDialogFragment) form.getChildFragmentManager().getFragments().get(0);
        assertEquals(button, ((TextView) sheet.getView().findViewById(R.id.text_title)).getText().toString());
        sheet.getView().findViewById(R.id.btn_ok).performClick();
    }

    /**
     * A shared buffer for findViewsWithText. Callers take matches off with remove(0) where later
     * lookups follow.
     */
    private final ArrayList<View> tapped = new ArrayList<>();

    private String stored(String record, String field) throws Exception {
        // Reads one stored value from the server's dyn_values table. record_id is cast to text so
        // it compares with the string parameter, and a missing row makes get(0) fail.
        return server.query("SELECT field_value AS \"v\" FROM dyn_values WHERE CAST(record_id AS VARCHAR) = :r AND field_id = :f",
                Map.of("r", record, "f", field)).get(0).getAsJsonObject().get("v").getAsString();
    }

    @Test
    public void anIssueFromTheListOpensWithEveryKindOfRowAndItsValues() {
        signIn();
        openIssue(502);
        assertEquals("Issue Details", host.getTitle().toString());
        assertEquals(View.GONE, host.findViewById(R.id.shimmerFrameLayout).getVisibility());
        List<String> rows = rows();
        // One check per expected text, so a failure names the missing text together with every row
        // that was seen.
        for (String text : new String[]{"Lakeview Residency", "AGR-2024-0117", "Issue *", "Water leak in basement parking",
                "Category", "Plumbing", "Location", "Basement, slot B-12", "Reported On", today("dd/MM/yyyy"), "Description",
                "Water drips from the ceiling pipe.", "Urgent", "Photo", "Choose file", "leak.jpg", "Earlier Issues"})
            assertTrue(text + " in " + rows, rows.contains(text));
        // findViewById returns the first checkbox under the host, which here is the Urgent row's.
        assertTrue(host.<CheckBox>findViewById(R.id.checkbox).isChecked());
        // The staff's fields stay hidden from a resident, and so does the button of the dlist row.
        assertFalse(rows.contains("Ravi Kulkarni"));
        assertFalse(rows.contains("Show list"));
        // The shown date is the stored one, which stays as it was stored.
        assertEquals(today("yyyy-MM-dd"), value("field57546"));
    }

    private static String today(String pattern) {
        // Formats the current date with the default locale and time zone, so the expectations
        // follow the day the test runs.
        return new SimpleDateFormat(pattern).format(new Date());
    }

    @Test
    public void aFormOnceOpenedOpensOfflineFromTheDevice() {
        signIn();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The first open has no network and nothing stored yet, so only the no-internet toast is
        // expected.
        shadowOf(cm).setActiveNetworkInfo(null);
        ShadowToast.reset();
        open("formId", "100056", "formTitle", "Log an Issue");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_internet_message), ShadowToast.getTextOfLatestToast());

        // Back online, the second open loads the form. The third open then has to show it with the
        // network off again.
        shadowOf(cm).setActiveNetworkInfo(online);
        open("formId", "100056", "formTitle", "Log an Issue");
        waitUntil(() -> !DynamicFormChartFragment.formArrayList.isEmpty());

        shadowOf(cm).setActiveNetworkInfo(null);
        open("formId", "100056", "formTitle", "Log an Issue");
        settle();
        // A row label and a hidden shimmer on the offline open show that the form came from the
        // device.
        assertTrue(rows().contains("Reported On"));
        assertEquals(View.GONE, host.findViewById(R.id.shimmerFrameLayout).getVisibility());
    }

    @Test
    public void aFormTheServerDoesNotHaveSaysSo() {
        signIn();
        ShadowToast.reset();
        open("formId", "100099", "formTitle", "Unknown");
        // Two toasts are expected: the server-error text, and then the literal "Error Response",
        // which must come last.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.error_servererror)));
        assertEquals("Error Response", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, host.findViewById(R.id.shimmerFrameLayout).getVisibility());
    }

    @Test
    public void anotherIssuePickedThroughTheMenuShowsItsValues() {
        signIn();
        openIssue(502);
        // The menu item starts the issue list for a result, with from = "DynamicForm". Receiving
        // record 503 of form 4101 must reload the same form in place.
        shadowOf(host).clickMenuItem(R.id.item_issue_mng_view);
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ViewIssueManagement.class.getName(), pick.getComponent().getClassName());
        assertEquals("DynamicForm", pick.getStringExtra("from"));
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("formId", "4101").putExtra("recordId", "503"));
        waitUntil(() -> value("field57541").equals("Corridor lights out on floor 3"));
        settle();
        assertTrue(rows().contains("Corridor lights out on floor 3"));
        assertTrue(rows().contains("Electrical"));
        // The previous issue's description must be gone, so the new values replace the old ones
        // rather than merging with them.
        assertFalse(rows().contains("Water drips from the ceiling pipe."));
    }

    @Test
    public void aFormWhoseTitleCannotBeReadDoesNotStopTheApp() throws Exception {
        signIn();
        // The server's chart row is altered before opening. The form is expected to be stored on
        // the device but never shown: no fields, and the shimmer still visible.
        server.update("UPDATE dyn_charts SET charttitle = 'Log an Issue' WHERE chart_id = 100056", Map.of());
        open("formId", "100056", "formTitle", "Log an Issue");
        // A new DatabaseManager is opened on each poll to ask whether form 100056 is stored yet.
        waitUntil(() -> new DatabaseManager(host).open().checkIfFormExists(100056));
        settle();
        assertTrue(DynamicFormChartFragment.formArrayList.isEmpty());
        assertEquals(View.VISIBLE, host.findViewById(R.id.shimmerFrameLayout).getVisibility());
    }

    @Test
    public void aRecycledCheckboxRowWritesOnlyToItsOwnField() {
        signIn();
        openIssue(502);
        // An extra checkbox Field with the value "false" is appended so that one holder can be
        // bound to two different fields.
        Field other = new Field();
        other.setField_type("CHECKBOX");
        other.setValue("false");
        DynamicFormChartFragment.formArrayList.add(other);
        FormFragmentAdapter adapter = DynamicFormChartFragment.adapter;
        // The holder is created directly with the checkbox view type, outside the list, so the
        // test controls every bind.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(host.findViewById(R.id.rv_form_filed), Constant.TYPE_CHECKBOX);
        int urgent = DynamicFormChartFragment.formArrayList.indexOf(field("field57548")), last = DynamicFormChartFragment.formArrayList.size() - 1;
        // The Urgent field is bound first, then the added one. Urgent must keep "true" while the
        // box shows the added field's unchecked state.
        adapter.onBindViewHolder(holder, urgent);
        adapter.onBindViewHolder(holder, last);
        assertEquals("true", value("field57548"));
        assertFalse(((FormFragmentAdapter.CheckboxViewHolder) holder).checkBox.isChecked());
    }

    /** A field of the kind added to the form, for a recycled row to show. */
    private static int added(String fieldType, String type, String value) {
        // The id is "field1" followed by the list size before adding; for example, a size of 30
        // gives "field130". Each call therefore gets a new id, and the returned value is the new
        // field's position.
        Field field = new Field("Added", "added", "field1" + DynamicFormChartFragment.formArrayList.size(), type, value);
        field.setField_type(fieldType);
        DynamicFormChartFragment.formArrayList.add(field);
        return DynamicFormChartFragment.formArrayList.size() - 1;
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnFieldsValueAndLook() {
        signIn();
        openIssue(502);
        FormFragmentAdapter adapter = DynamicFormChartFragment.adapter;
        ViewGroup form = host.findViewById(R.id.rv_form_filed);
        // A place row last showing a read-only place loses its black background.
        FormFragmentAdapter.TextAutoCompleteViewHolder place = (FormFragmentAdapter.TextAutoCompleteViewHolder)
                adapter.onCreateViewHolder(form, Constant.TYPE_ITEM_AUTO_COMPLETE);
        // The holder first shows a readonly ADCOMBO and then the real location field. The second
        // bind must replace the text and drop the background set by the first.
        adapter.onBindViewHolder(place, added("ADCOMBO", "readonly", "Tower A"));
        adapter.onBindViewHolder(place, DynamicFormChartFragment.formArrayList.indexOf(field("field57545")));
        assertEquals("Basement, slot B-12", place.autoCompleteTextView.getText().toString());
        assertNull(place.relativeLayout.getBackground());
        // A date row last showing a date shows none for an empty date.
        FormFragmentAdapter.DateViewHolder date = (FormFragmentAdapter.DateViewHolder) adapter.onCreateViewHolder(form, Constant.TYPE_EDIT_DATE);
        adapter.onBindViewHolder(date, added("DATE", "date", "2025-03-14"));
        // A stored yyyy-MM-dd date shows as dd/MM/yyyy. Binding an empty date afterwards must
        // blank the box rather than keep the earlier text.
        assertEquals("14/03/2025", date.etDate.getText().toString());
        adapter.onBindViewHolder(date, added("DATE", "date", ""));
        assertEquals("", date.etDate.getText().toString());
    }

    @Test
    public void aChangedIssueIsSavedAndShowsWhenOpenedAgain() throws Exception {
        signIn();
        DynamicFormChartFragment form = openIssue(502);
        // The buttons follow the issue's state; for 502 they are exactly these five, in this
        // order.
        waitUntil(() -> buttons().contains("Start Work"));
        assertEquals(List.of("Save", "Start Work", "Print", "Attach", "View files"), buttons());
        type("Issue *", "Water leak under parking slot B-12");
        ShadowToast.reset();
        press(form, "Save");
        // The toast after a save names the status the issue is in, here Pending Issues.
        waitUntil(() -> "Saved: Pending Issues".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Water leak under parking slot B-12", stored("502", "field57541"));
        // The date field goes back to the server as yyyy-MM-dd, the same form in which it was
        // loaded.
        assertEquals(today("yyyy-MM-dd"), stored("502", "field57546"));
        // Back on the list, and in the form opened again.
        host.getOnBackPressedDispatcher().onBackPressed();
        settle();
        RecyclerView issues = host.findViewById(R.id.rv_issue_mg_list);
        // The list reloads after going back, so the edited title is awaited in its rows before the
        // issue is reopened.
        waitUntil(() -> issues.getAdapter() != null && shown(issues).contains("Issue : Water leak under parking slot B-12"));
        openIssue(502);
        assertTrue(rows().contains("Water leak under parking slot B-12"));
    }

    @Test
    public void aNewIssueIsSavedAsANewRecordAndListed() throws Exception {
        signIn();
        DynamicFormChartFragment form = open("formId", "100056", "formTitle", "Log an Issue");
        waitUntil(() -> buttons().contains("Save"));
        type("Issue *", "Lift stuck at floor 2");
        ((View) row("Location").getParent()).<EditText>findViewById(R.id.autocomplete).setText("Tower A");
        press(form, "Save");
        // After a new issue is saved, the buttons change to those of its new state, Accept among
        // them.
        waitUntil(() -> buttons().contains("Accept"));
        assertEquals("Saved: Untouched Issue", ShadowToast.getTextOfLatestToast());
        // The issues table gains record 510, after the nine listed issues, with the status
        // Untouched Issue.
        assertEquals("Lift stuck at floor 2", server.query("SELECT description AS \"d\" FROM issues WHERE record_id = 510 "
                + "AND status = 'Untouched Issue'", Map.of()).get(0).getAsJsonObject().get("d").getAsString());
    }

    @Test
    public void aRequiredFieldLeftEmptyIsNamedAndNothingIsSaved() throws Exception {
        signIn();
        DynamicFormChartFragment form = openIssue(502);
        waitUntil(() -> buttons().contains("Save"));
        // An emptied required text is refused with "Please enter " followed by the label without
        // its star.
        type("Issue *", "");
        press(form, "Save");
        waitUntil(() -> "Please enter Issue".equals(ShadowToast.getTextOfLatestToast()));
        // The form's own mandatory list: the location, emptied with its clear mark.
        type("Issue *", "Water leak");
        ClearableAutoCompleteTextView location = row("Basement, slot B-12");
        // An ACTION_UP at the width minus 2 lands just inside the right edge, where the clear mark
        // sits.
        location.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, location.getWidth() - 2, 5, 0));
        press(form, "Save");
        waitUntil(() -> "Please enter Location".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // Neither refused save may reach the server, so both fields keep their stored values.
        assertEquals("Water leak in basement parking", stored("502", "field57541"));
        assertEquals("Basement, slot B-12", stored("502", "field57545"));
    }

    @Test
    public void theFormsSaveCheckRefusesASecondOpenIssueOfTheSameTitle() throws Exception {
        signIn();
        DynamicFormChartFragment form = openIssue(503);
        waitUntil(() -> buttons().contains("Save"));
        type("Issue *", "Water leak in basement parking");
        press(form, "Save");
        // 503 is given the title of the still open 502. The form's own save check refuses it, and
        // 503 keeps its title on the server.
        waitUntil(() -> "An open issue with this title is already logged".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals("Corridor lights out on floor 3", stored("503", "field57541"));
    }

    @Test
    public void aStateButtonMovesTheIssueOnAndItsButtonsChange() throws Exception {
        signIn();
        DynamicFormChartFragment form = openIssue(502);
        waitUntil(() -> buttons().contains("Start Work"));
        press(form, "Start Work");
        waitUntil(() -> buttons().contains("Resolve"));
        // Start Work moves 502 to WIP Issues. Print drops out of the buttons, and Resolve takes
        // the state button's place.
        assertEquals(List.of("Save", "Resolve", "Attach", "View files"), buttons());
        assertEquals("WIP Issues", server.query("SELECT status AS \"s\" FROM issues WHERE record_id = 502", Map.of()).get(0)
                .getAsJsonObject().get("s").getAsString());
        // Field values stay in the form across the state change.
        assertEquals("Water leak in basement parking", value("field57541"));
    }

    @Test
    public void clearEmptiesTheFields() {
        signIn();
        DynamicFormChartFragment form = open("formId", "100056", "formTitle", "Log an Issue");
        waitUntil(() -> buttons().contains("Clear"));
        type("Issue *", "Lift stuck");
        host.<CheckBox>findViewById(R.id.checkbox).performClick();
        assertEquals("true", value("field57548"));
        // Clear opens no status sheet, so it is tapped directly instead of through press.
        host.findViewById(R.id.recyclerview_buttons).findViewsWithText(tapped, "Clear", View.FIND_VIEWS_WITH_TEXT);
        tapped.get(0).performClick();
        settle();
        assertEquals("Cleared Fields", ShadowToast.getTextOfLatestToast());
        assertEquals("", value("field57541"));
        assertFalse(rows().contains("Lift stuck"));
        // Clear resets the checkbox too, not only the text fields.
        assertFalse(host.<CheckBox>findViewById(R.id.checkbox).isChecked());
    }

    /** The row of the field, scrolled into the form's view. */
    private View rowOf(String id) {
        return rowAt(DynamicFormChartFragment.formArrayList.indexOf(field(id)));
    }

    private View rowAt(int position) {
        RecyclerView form = host.findViewById(R.id.rv_form_filed);
        // Scrolling and then settling binds the row at that position, so its holder exists even if
        // the row started off screen.
        form.scrollToPosition(position);
        settle();
        return form.findViewHolderForAdapterPosition(position).itemView;
    }

    private void typeInto(String id, String text) {
        EditText edit = rowOf(id).findViewById(R.id.edit_text);
        edit.requestFocus();
        edit.setText(text);
        edit.clearFocus();
        settle();
    }

    /**
     * A depth-first search that returns the first view of the given type, checking a parent before
     * its children.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    private void waitForAnswers() {
        settle();
        // Waits for the latest dialog to close, which is how these tests know that the answers to
        // a choice have arrived.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCategoryClearsTheTechnicianAndItsSqlNamesTheNewOne() {
        signIn();
        openIssue(502);
        Spinner category = rowOf("field57543").findViewById(R.id.spinner);
        // The touch comes before setSelection, so the pick arrives as a user's choice rather than
        // a plain selection.
        category.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        category.setSelection(3);
        waitForAnswers();
        // Housekeeping has no technician: the SQL leaves the cleared field as it is.
        assertEquals("3", value("field57543"));
        assertEquals("", value("field57544"));
        category.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        category.setSelection(2);
        // With choice 2, the category's SQL fills the technician field with a name.
        waitUntil(() -> value("field57544").equals("Meera Pillai"));
    }

    @Test
    public void aFlatFetchesItsContactAndAnIssueLoggedBeforeOpensInPlaceOfARepeat() {
        signIn();
        open("formId", "100056", "formTitle", "Log an Issue");
        waitUntil(() -> buttons().contains("Save"));
        // field57555 holds the flat. Typing one fetches that flat's contact into field57556.
        typeInto("field57555", "B-204");
        waitUntil(() -> value("field57556").equals("9876543210"));
        assertTrue(shown(rowOf("field57556")).contains("9876543210"));
        // The title is still empty, so no earlier issue matches yet.
        assertTrue(value("field57541").isEmpty());

        type("Issue *", "Water leak in basement parking");
        // With the title now matching record 502 for the same flat, the form opens 502 instead of
        // a repeat, and a toast names the record.
        typeInto("field57555", "B-204");
        waitUntil(() -> buttons().contains("Start Work"));
        assertTrue(ShadowToast.showedToast("Already entered in record 502, which is opened"));
        // 502's description arrives with the rest of its values.
        waitUntil(() -> value("field57547").equals("Water drips from the ceiling pipe."));
    }

    @Test
    public void aContactNumberWithoutTenDigitsIsRefusedWithItsMessage() {
        signIn();
        open("formId", "100056", "formTitle", "Log an Issue");
        waitUntil(() -> buttons().contains("Save"));
        // Five digits are refused: the value stays empty, and the row's label becomes the error
        // message above an empty box.
        typeInto("field57556", "98765");
        assertEquals("", value("field57556"));
        assertEquals(List.of("Enter a valid Contact Number", ""), shown(rowOf("field57556")));
        typeInto("field57556", "9876543210");
        assertEquals("9876543210", value("field57556"));
        // Ten digits are kept, and the label returns to the field's name.
        assertEquals(List.of("Contact Number", "9876543210"), shown(rowOf("field57556")));
    }

    @Test
    public void theCostsAddUpToTheResolutionCost() {
        signIn();
        open("formId", "100056", "formTitle", "Log an Issue");
        waitUntil(() -> buttons().contains("Save"));
        typeInto("field57653", "1200");
        // field57652 sums the two cost fields and shows the total with grouping commas and two
        // decimals.
        waitUntil(() -> value("field57652").equals("1,200.00"));
        typeInto("field57654", "350.4");
        // 1200 plus 350.4 shows as 1,550.00, so the fraction does not reach the shown total.
        waitUntil(() -> value("field57652").equals("1,550.00"));
        // From ten million on, in lakhs and crores.
        typeInto("field57653", "12000000");
        // 12000000 plus 350 gives 1,20,00,350.00: the last three digits form one group, and every
        // group before them has two digits.
        waitUntil(() -> value("field57652").equals("1,20,00,350.00"));
    }

    @Test
    public void aVisitPickedInTheDateTimePickerLastsTwoDays() {
        signIn();
        open("formId", "100056", "formTitle", "Log an Issue");
        waitUntil(() -> buttons().contains("Save"));
        rowOf("field57557").findViewById(R.id.edit_text_date).performClick();
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // DatePicker months count from zero, so month 2 is March.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2025, 2, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("14/03/2025", value("field57557"));
        // The start is kept as dd/MM/yyyy, but the end field, two days later, is kept as
        // yyyy-MM-dd. The end row still shows dd/MM/yyyy.
        assertEquals("2025-03-16", value("field57558"));
        assertTrue(shown(rowOf("field57558")).contains("16/03/2025"));
    }

    @Test
    public void aLocationChosenInTheDropdownFillsItsField() {
        signIn();
        DynamicFormChartFragment form = open("formId", "100056", "formTitle", "Log an Issue");
        waitUntil(() -> buttons().contains("Save"));
        rowOf("field57545").findViewById(R.id.auto_button).performClick();
        settle();
        // The dropdown opens as the form's first child fragment; its list holds the row's title
        // and then the places, in the asserted order.
        View sheet = form.getChildFragmentManager().getFragments().get(0).getView();
        waitUntil(() -> shown(sheet).size() == 6);
        assertEquals(List.of("Location", "Basement parking", "Clubhouse", "Garden", "Tower A", "Tower B"), shown(sheet));
        sheet.findViewById(R.id.recyclerview).findViewsWithText(tapped, "Clubhouse", View.FIND_VIEWS_WITH_TEXT);
        tapped.remove(0).performClick();
        settle();
        assertEquals("Clubhouse", value("field57545"));
        assertTrue(shown(rowOf("field57545")).contains("Clubhouse"));
        // Areas take several choices, found by a search.
        rowOf("field57562").findViewById(R.id.auto_button).performClick();
        settle();
        View areas = form.getChildFragmentManager().getFragments().get(0).getView();
        waitUntil(() -> shown(areas).contains("Garden"));
        areas.<EditText>findViewById(R.id.et_search).setText("tower");
        // After filtering on "tower", both matching entries are tapped, so both are selected
        // before OK.
        areas.findViewById(R.id.recyclerview).findViewsWithText(tapped, "Tower", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, tapped.size());
        for (View tower : tapped) tower.performClick();
        areas.findViewById(R.id.btn_ok).performClick();
        settle();
        // Multiple choices are stored joined by commas, with a comma after each one, the last
        // included.
        assertEquals("Tower A,Tower B,", value("field57562"));
    }

    @Test
    public void theUrgentMarkShowsWhyAndAnIssueNumberOpensThatIssue() {
        signIn();
        openIssue(502);
        // Issue 502 is urgent, so the reason row shows.
        assertTrue(shown(rowOf("field57561")).contains("Why Urgent"));
        // A combo without options has its own SQL's choices: the project's towers.
        rowOf("field57559");
        waitUntil(() -> !field("field57559").getOptionsArrayList().isEmpty());
        assertEquals("Tower B", ((Spinner) rowOf("field57559").findViewById(R.id.spinner)).getSelectedItem().toString());
        rowOf("field57548").findViewById(R.id.checkbox).performClick();
        settle();
        // Unticking Urgent hides the reason field in the form's list.
        assertTrue(field("field57561").isHidden());
        ClearableAutoCompleteTextView issueNo = rowOf("field57560").findViewById(R.id.autocomplete);
        issueNo.setText("503");
        // Done on the issue number box loads that issue, here 503, into the same form.
        issueNo.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil(() -> value("field57541").equals("Corridor lights out on floor 3"));
    }

    private void pick(Spinner spinner, int choice) {
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        spinner.setSelection(choice);
        waitForAnswers();
    }

    /** The texts the screen shows once the condition on them holds. */
    private static List<String> shownWhen(Activity screen, java.util.function.Predicate<List<String>> condition) {
        // The texts are read again after the wait, so the returned list is what the screen shows
        // at that moment.
        waitUntil(() -> condition.test(shown(screen.getWindow().getDecorView())));
        return shown(screen.getWindow().getDecorView());
    }

    /** Fills the dlist row dialog's text boxes in order and confirms it. */
    private static void fillRow(String... cells) {
        settle();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<EditText> edits = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), edits);
        // Cells fill the dialog's EditTexts in the order they are found; giving more cells than
        // boxes throws.
        for (int i = 0; i < cells.length; i++) edits.get(i).setText(cells[i]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static void collect(View view, List<EditText> edits) {
        if (view instanceof EditText) edits.add((EditText) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), edits);
    }

    @Test
    public void aCategoryFillsTheMaterialsWhoseRowsAreAddedEditedAndSaved() throws Exception {
        // Signs in with the other set of credentials that AppTestBase's signIn accepts.
        signIn("9000000001", "9876500001", "staff@123");
        DynamicFormChartFragment form = open("formId", "100056", "formTitle", "Log an Issue");
        waitUntil(() -> buttons().contains("Save"));
        // Choice 1 of the category fills the materials dlist with two rows.
        pick(rowOf("field57543").findViewById(R.id.spinner), 1);
        // dlistArrayPosition is the index of the dlist row in formArrayList, and its first dlist
        // holds the materials.
        Field materials = DynamicFormChartFragment.formArrayList.get(DynamicFormChartFragment.dlistArrayPosition).getdListArray().get(0);
        assertEquals(2, materials.getDListItemList().size());

        rowAt(DynamicFormChartFragment.dlistArrayPosition).findViewById(R.id.rel_button).performClick();
        // The dlist screen is built from the intent the row button started. Its edits show up in
        // the form's own materials list.
        TabDlistActivity dlists = Robolectric.buildActivity(TabDlistActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(shownWhen(dlists, t -> t.contains("Sealant")).containsAll(List.of("Materials", "Item", "Quantity", "PVC pipe", "2")));
        dlists.findViewById(R.id.fabAdd).performClick();
        fillRow("Gloves", "4");
        dlists.findViewById(R.id.recylerview_form).findViewsWithText(tapped, "PVC pipe", View.FIND_VIEWS_WITH_TEXT);
        ((View) tapped.remove(0).getParent()).performClick();
        fillRow("PVC pipe", "3");
        assertTrue(shownWhen(dlists, t -> t.contains("Gloves")).containsAll(List.of("3", "Sealant", "4")));

        // The form's list now has three rows, and the first row's third cell holds the new
        // quantity.
        assertEquals(3, materials.getDListItemList().size());
        assertEquals("3", ((DListItem) materials.getDListItemList().get(0)).getdList().get(2).getValue());
        type("Issue *", "Washbasin pipe leaks");
        rowOf("field57545").<EditText>findViewById(R.id.autocomplete).setText("Tower B");
        press(form, "Save");
        waitUntil(() -> buttons().contains("Accept"));
        // Saved cells are keyed by field id, an underscore and the row number counted from 1.
        // Gloves is the third row's item.
        assertEquals("Gloves", stored("510", "field57552_3"));
        assertEquals("3", stored("510", "field57553_1"));
    }

    private static List<Object> materials() {
        return DynamicFormChartFragment.formArrayList.get(DynamicFormChartFragment.dlistArrayPosition).getdListArray().get(0).getDListItemList();
    }

    @Test
    public void anIssuesMaterialsOpenWithItAndStayThroughTwoSaves() throws Exception {
        signIn("9000000001", "9876500001", "staff@123");
        DynamicFormChartFragment form = openIssue(503);
        // Issue 503 opens with its two stored materials rows.
        waitUntil(() -> materials().size() == 2);
        rowAt(DynamicFormChartFragment.dlistArrayPosition).findViewById(R.id.rel_button).performClick();
        TabDlistActivity dlists = Robolectric.buildActivity(TabDlistActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(shownWhen(dlists, t -> t.contains("Wire connector")).containsAll(List.of("LED tube", "2", "4")));
        waitUntil(() -> buttons().contains("Save"));
        // Two saves in a row must leave the same two rows, neither dropping them nor doubling
        // them.
        for (int save = 1; save <= 2; save++) {
            ShadowToast.reset();
            press(form, "Save");
            // A toast marks each save as done, and the list size is checked in the same condition.
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && materials().size() == 2);
            assertEquals("Wire connector", ((DListItem) materials().get(1)).getdList().get(1).getValue());
        }
        assertEquals("LED tube", stored("503", "field57552_1"));
        assertEquals("4", stored("503", "field57553_2"));
    }

    @Test
    public void theWorkLogAndTheEarlierIssuesOpenWithTheirRows() {
        signIn();
        openIssue(502);
        // The work log button starts VlistActivity with entry = "form". That activity is built
        // from the intent to read its rows.
        rowOf("field57563").findViewById(R.id.button_summary).performClick();
        Intent vlist = shadowOf(host).getNextStartedActivity();
        assertEquals(VlistActivity.class.getName(), vlist.getComponent().getClassName());
        assertEquals("form", vlist.getStringExtra("entry"));
        List<String> log = shownWhen(Robolectric.buildActivity(VlistActivity.class, vlist).setup().get(), t -> t.contains("Meera Pillai"));
        assertTrue(log.containsAll(List.of("Work Log", "No", "Visit Date", "Technician", "Work Done", "Basement pipe joint resealed", "2024-05-06")));

        rowOf("field57550").findViewById(R.id.button_summary).performClick();
        Intent summary = shadowOf(host).getNextStartedActivity();
        assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The check waits for more than twenty texts, so the summary's rows are in before it reads
        // them.
        List<String> issues = shownWhen(Robolectric.buildActivity(SummaryActivity.class, summary).setup().get(), t -> t.size() > 20);
        assertTrue(issues.containsAll(List.of("Earlier Issues", "Issue: Water leak in basement parking", "Status: WIP Issues")));
    }

    private String viewFiles() {
        host.findViewById(R.id.recyclerview_buttons).findViewsWithText(tapped, "View files", View.FIND_VIEWS_WITH_TEXT);
        tapped.remove(0).performClick();
        // The file list comes back as the "data" extra of the started screen; it is "[]" when
        // nothing is attached.
        return shadowOf(host).getNextStartedActivity().getStringExtra("data");
    }

    private void attach(File file) {
        host.findViewById(R.id.recyclerview_buttons).findViewsWithText(tapped, "Attach", View.FIND_VIEWS_WITH_TEXT);
        tapped.remove(0).performClick();
        Intent chooser = shadowOf(host).getNextStartedActivityForResult().intent;
        // Attach starts a chooser whose wrapped intent is ACTION_GET_CONTENT. The result hands
        // back a file URI as if the user had picked it.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(host).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    @Test
    public void aFileAttachedToAnIssueIsListedAndOpens() throws Exception {
        signIn();
        openIssue(502);
        waitUntil(() -> buttons().contains("Attach"));
        assertEquals("[]", viewFiles());
        // Storage permission is granted up front, so the attach flow does not stop to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File big = new File(host.getCacheDir(), "survey.pdf"), report = new File(host.getCacheDir(), "report.pdf");
        // Three MiB of zeros, which is above the 2 MB limit the toast names.
        Files.write(big.toPath(), new byte[3 * 1024 * 1024]);
        Files.write(report.toPath(), "%PDF-1.4 the plumber's report".getBytes());
        attach(big);
        assertEquals("Please select a file which is less than 2MB", ShadowToast.getTextOfLatestToast());
        File photo = new File(host.getCacheDir(), "pipe.png");
        Files.write(photo.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGMQW+wFRwzEcQCh4xAxex/UpQAAAABJRU5ErkJggg=="));
        for (File file : List.of(report, photo)) {
            attach(file);
            ShadowToast.reset();
            // Each file uploads only after the confirm dialog's positive button is pressed; the
            // file list must then include its name.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitUntil(() -> "File attached".equals(ShadowToast.getTextOfLatestToast()));
            waitUntil(() -> viewFiles().contains(file.getName()));
        }

        host.findViewById(R.id.recyclerview_buttons).findViewsWithText(tapped, "View files", View.FIND_VIEWS_WITH_TEXT);
        tapped.remove(0).performClick();
        // The file list screen is built from the intent that View files started.
        ViewUploadedFileActivity files = Robolectric.buildActivity(ViewUploadedFileActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(shownWhen(files, t -> t.contains("report.pdf")).containsAll(List.of("View files", "Asha Menon")));
        files.findViewById(R.id.recylerview_form).findViewsWithText(tapped, "report.pdf", View.FIND_VIEWS_WITH_TEXT);
        ((View) tapped.remove(0).getParent().getParent()).performClick();
        Intent pdf = shadowOf(files).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        // The URL joins the server's erpUrl, the uploads folder of form 4101 and the file name
        // prefixed with the record number.
        assertEquals(server.erpUrl() + "uploadslakeview/Folder4101/502_report.pdf", pdf.getStringExtra("extra_url"));
        // The bytes served back must equal the bytes written, so the upload kept the file whole.
        try (InputStream in = new URL(pdf.getStringExtra("extra_url")).openStream()) {
            assertEquals("%PDF-1.4 the plumber's report", new String(in.readAllBytes()));
        }
        // An image shows in the file viewer.
        files.findViewById(R.id.recylerview_form).findViewsWithText(tapped, "pipe.png", View.FIND_VIEWS_WITH_TEXT);
        ((View) tapped.remove(0).getParent().getParent()).performClick();
        android.widget.ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.image);
        waitUntil(() -> image.getDrawable() != null);
        // The dialog's drawable is built from the uploaded image and must be 4 wide, as written.
        assertEquals(4, image.getDrawable().getIntrinsicWidth());
    }
}
