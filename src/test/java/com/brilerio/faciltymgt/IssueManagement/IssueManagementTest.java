/*
 * Robolectric tests for the IssueManagement form opened with "from" set to "Nav". They cover the
 * save path, which appends the issue as JSON to the saved issue list in prefs, the order of the
 * validation messages, and the analysis, view and up navigation. open() replaces the shared form
 * field, so save() always acts on the most recent form. save() fills the date, priority and
 * incident fields, clicks save and returns the latest toast text. saved() parses the stored list
 * back into IssueListResponse objects.
 */
package com.brilerio.faciltymgt.IssueManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.brilerio.faciltymgt.AppTestBase;
import com.brilerio.faciltymgt.Dashboard.DashboardActivity;
import com.brilerio.faciltymgt.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class IssueManagementTest extends AppTestBase {

    private IssueManagement form;

    /** The form as the service page and the Facilities tile open it; laidOut: its spinners have reported their selection. */
    private IssueManagement open(boolean laidOut) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IssueManagement.class).putExtra("from", "Nav");
        ActivityController<IssueManagement> controller = Robolectric.buildActivity(IssueManagement.class, intent);
        return form = (laidOut ? controller.setup() : controller.create()).get();
    }

    private String save(String date, String priority) {
        form.<EditText>findViewById(R.id.date).setText(date);
        form.<EditText>findViewById(R.id.et_priority).setText(priority);
        form.<EditText>findViewById(R.id.et_incident_id).setText("INC-2001");
        form.findViewById(R.id.bt_issue_management_save).performClick();
        // The toast is the form's only report of success or of the first missing field.
        return ShadowToast.getTextOfLatestToast();
    }

    private IssueListResponse[] saved() {
        // The stored list is a JSON array, so a second save must grow it instead of replacing the
        // first entry.
        return new Gson().fromJson(prefs().getSaveIssueList(), IssueListResponse[].class);
    }

    @Test
    public void aNewIssueIsSavedToTheIssueList() {
        open(true);
        long opened = System.currentTimeMillis();
        // Tapping the date field opens a picker whose minimum date is about the moment the form
        // opened, allowing one minute for slow test runs, so past dates cannot be chosen.
        form.findViewById(R.id.date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(Math.abs(picker.getDatePicker().getMinDate() - opened) < 60_000);
        // Next year keeps the date in the future. Month index 2 is March because Calendar months
        // start at 0, and the field shows day/month/year without zero padding, as in 5/3/2026.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        picker.updateDate(year, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5/3/" + year, form.<EditText>findViewById(R.id.date).getText().toString());
        // The chosen spinner positions decide the damage and resource-code values checked below;
        // idling lets the spinners deliver their selection callbacks before save reads them.
        form.<Spinner>findViewById(R.id.spn_resource_code).setSelection(2);
        form.<Spinner>findViewById(R.id.spn_issue_management_demage).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Issue saved", save(form.<EditText>findViewById(R.id.date).getText().toString(), "High"));
        // A successful save finishes the form, so a second issue needs a freshly opened form.
        assertTrue(form.isFinishing());
        IssueListResponse issue = saved()[0];
        assertEquals("INC-2001", issue.getIncident_ID());
        assertEquals("6467DGG", issue.getAgreement_No());
        assertEquals("6467DGG", issue.getFacility_ID());
        assertEquals("Closed", issue.getDamage());
        assertEquals("5859HHF", issue.getTechnician_and_Resource_Code());

        // A second form and save leave two entries, which shows the list is appended to.
        open(true);
        save("6/3/" + year, "Low");
        assertEquals(2, saved().length);
    }

    @Test
    public void saveNamesTheFirstMissingFieldAndSavesNothing() {
        open(false);
        // The checks run in order: project, then date, then priority. The message is matched
        // character for character, including its double space.
        assertEquals("Please select the project name", save("", ""));
        open(true);
        assertEquals("Please enter  the date", save("", ""));
        assertEquals("Please enter the priority", save("5/3/2030", ""));
        // A failed save keeps the form open and writes nothing, so the stored list stays an empty
        // string.
        assertFalse(form.isFinishing());
        assertEquals("", prefs().getSaveIssueList());
    }

    @Test
    public void analysisViewAndUpOpenTheirScreens() {
        open(true);
        // The analysis button starts AnalysisIssueManagement, and building it from that intent
        // checks it can start with the extras it receives.
        form.findViewById(R.id.bt_issue_management_analysis).performClick();
        Intent analysis = shadowOf(form).getNextStartedActivity();
        assertEquals(AnalysisIssueManagement.class.getName(), analysis.getComponent().getClassName());
        Robolectric.buildActivity(AnalysisIssueManagement.class, analysis).setup();

        shadowOf(form).clickMenuItem(R.id.item_issue_mng_view);
        assertEquals(ViewIssueManagement.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // Up goes to DashboardActivity explicitly and finishes the form, rather than only closing
        // it.
        shadowOf(form).clickMenuItem(android.R.id.home);
        assertEquals(DashboardActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }
}
