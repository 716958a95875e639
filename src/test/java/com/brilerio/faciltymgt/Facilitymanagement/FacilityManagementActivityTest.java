/*
 * Drives the task list screen against the test server. openList signs in with a given mobile and
 * builds the activity. rows and row read the RecyclerView's laid-out children, either as one
 * string per row or as the row with a given task name. One test checks the list for today, then
 * after picking a date, then after switching department. The other checks the intent a row tap
 * sends, that a RESULT_OK reloads the list, and what the create-task sheet shows.
 * ResourceEntryActivityTest reuses the static row and text helpers.
 */
package com.brilerio.faciltymgt.Facilitymanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.AppTestBase;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.Utils.StaticVariables;
import com.brilerio.faciltymgt.enums.UserType;
import com.brilerio.faciltymgt.networks.response.TaskItem;
import com.brilerio.faciltymgt.networks.response.UserTypeRes;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The tall screen lets every row be laid out at once; rows() and row() see only attached children,
 * so a short screen could drop the last rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class FacilityManagementActivityTest extends AppTestBase {

    /** Signs in as the staff member and opens the task list as the dashboard does. */
    private FacilityManagementActivity openList(String mobile) {
        signIn("9000000001", mobile, "staff@123");
        return Robolectric.buildActivity(FacilityManagementActivity.class).setup().get();
    }

    /** Each row shown: name | dates | frequency | stage, and "updated" when its stage has a status. */
    static List<String> rows(Activity list) {
        RecyclerView rv = list.findViewById(R.id.rvContacts);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // The dates column is "start - end", so a task with neither date shows " - " with a
            // space on each side, as the Draft rows expect.
            rows.add(text(row, R.id.tvName) + " | " + text(row, R.id.tvDescription) + " | " + text(row, R.id.tvFrequency)
                    + " | " + text(row, R.id.tvStatus) + (row.findViewById(R.id.tvStatusUpdated).getVisibility() == View.VISIBLE ? " | updated" : ""));
        }
        return rows;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static View row(Activity list, String task) {
        RecyclerView rv = list.findViewById(R.id.rvContacts);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (text(rv.getChildAt(i), R.id.tvName).equals(task)) return rv.getChildAt(i);
        return null;
    }

    @Test
    public void showsTheTasksOfTheChosenDateAndDepartment() {
        FacilityManagementActivity list = openList("9876500001");
        String today = StaticVariables.previewSDF.format(new Date());
        // Loading is asynchronous, so the test waits for one known row before asserting the whole
        // list in its order.
        waitUntil(() -> rows(list).contains("Washroom cleaning | " + today + " - " + today + " | Daily | --> Resource"));
        assertEquals(List.of("Washroom cleaning | " + today + " - " + today + " | Daily | --> Resource",
                "Corridor sweeping | " + today + " - " + today + " | Daily | --> Resource | updated",
                "Basement fogging | " + today + " - " + StaticVariables.previewSDF.format(new Date(System.currentTimeMillis() + 7 * 86_400_000L)) + " | Weekly | --> Manager",
                "Lobby floor mopping |  -  | Daily | Draft", "Staircase dusting |  -  | Weekly | Draft",
                "Lawn mowing | 01/05/2024 -  | Monthly | Draft"), rows(list));

        list.findViewById(R.id.tvDate).performClick();
        // Idling the main looper lets the DialogFragment commit, so findFragmentByTag can find
        // "datepicker".
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("datepicker")).getDialog();
        // DatePicker months are zero-based, so (2024, 4, 3) is 3 May 2024, which tvDate shows as
        // 03/05/2024.
        picker.updateDate(2024, 4, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Checking both the size and the first row tells that the reload for the new date has
        // arrived, not just the old list.
        waitUntil(() -> rows(list).size() == 6 && rows(list).get(0).startsWith("Lobby floor mopping"));
        assertEquals("03/05/2024", text(list.getWindow().getDecorView(), R.id.tvDate));

        ((Spinner) list.findViewById(R.id.spnDepartment)).setSelection(1, false);
        waitUntil(() -> rows(list).equals(List.of("DG set inspection | 03/05/2024 - 03/06/2024 | Monthly | --> HOD",
                "Lift servicing |  -  | Quarterly | Draft")));
    }

    @Test
    public void aRowOpensTheTaskForTheViewersRoleAndTheListReloadsWhenItSaves() throws Exception {
        FacilityManagementActivity list = openList("9876500002");
        waitUntil(() -> row(list, "Washroom cleaning") != null);
        row(list, "Washroom cleaning").findViewById(R.id.clBody).performClick();

        // The list starts the entry for a result, so the intent is in the for-result queue, not
        // the plain one.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ResourceEntryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(StaticVariables.previewSDF.format(new Date()), intent.getStringExtra("arg_one"));
        assertEquals("Housekeeping", intent.getStringExtra("arg_two"));
        // arg_three and arg_four carry JSON, so Gson turns them back into the task and the viewer
        // for field checks.
        TaskItem task = new Gson().fromJson(intent.getStringExtra("arg_three"), TaskItem.class);
        assertEquals(11, task.bid);
        assertEquals(UserType.RESOURCE, task.getUserType());
        UserTypeRes viewer = new Gson().fromJson(intent.getStringExtra("arg_four"), UserTypeRes.class);
        assertEquals("Meera Pillai", viewer.name);
        assertEquals(UserType.MANAGER, viewer.get());

        // Changes the task's row on the server directly, so only a reload can bring the new stage
        // into the row.
        server.update("UPDATE fm_entries SET state = 3881 WHERE bid = 11", Map.of());
        // Delivering RESULT_OK to the list, as the entry does after a save, must make it fetch the
        // tasks again.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, new Intent());
        waitUntil(() -> text(row(list, "Washroom cleaning"), R.id.tvStatus).equals("--> Manager"));

        // The sheet shows the first task not yet started.
        list.findViewById(R.id.createTask).performClick();
        // The create-task sheet is the most recent dialog shown, so its fields are read from
        // there.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.rl_bottomsheet);
        assertEquals("Cleaning Work | Lobby floor mopping | Daily | Meera Pillai | Suresh Iyer", text(sheet, R.id.tvGroupName) + " | "
                + text(sheet, R.id.tvTaskName) + " | " + text(sheet, R.id.tvFrequency) + " | " + text(sheet, R.id.tvManagerName) + " | " + text(sheet, R.id.tvHodName));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
