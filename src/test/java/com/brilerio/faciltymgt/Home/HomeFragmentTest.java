/*
 * Robolectric tests for the dashboard page that NavigationDrawer shows first. The page is a grid
 * of issue-count tiles whose first child is a payments pie chart card, and the tests cover the
 * tiles, the chart, the chart's date-filter sheet and taps on tiles and slices. Most tests call
 * open(), which sets the activity and grid fields that chart() and the assertions read. Chart
 * contents are compared as text through drawn() and waitForLoad() from
 * TransactionDashboardActivityTest. Expected counts, labels and amounts depend on today's date
 * relative to the dates in the served records.
 */
package com.brilerio.faciltymgt.Home;

import static com.brilerio.faciltymgt.PaymentTransaction.TransactionDashboardActivityTest.drawn;
import static com.brilerio.faciltymgt.PaymentTransaction.TransactionDashboardActivityTest.waitForLoad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.AppTestBase;
import com.brilerio.faciltymgt.ChartsDetail.ChartDetailListActivity;
import com.brilerio.faciltymgt.Facilitymanagement.FacilityManagementActivity;
import com.brilerio.faciltymgt.IssueManagement.ViewIssueManagement;
import com.brilerio.faciltymgt.Navigation.NavigationDrawer;
import com.brilerio.faciltymgt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Legacy graphics mode is needed because drawn() reads the text history of the legacy shadow
 * canvas; without it the chart assertions would have no drawn text to inspect.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class HomeFragmentTest extends AppTestBase {

    /**
     * Set by open() and shared with chart() and the test bodies, so open() must run before either
     * is read.
     */
    private AppCompatActivity activity;
    private RecyclerView grid;

    /** Signs in and waits for the dashboard, the shell's first page, to load its tiles and chart. */
    private void open() {
        // signIn returns the login screen, and the intent that screen started is used to build the
        // drawer, so the shell gets the same extras a real sign-in passes; setup() drives it
        // through create, start, resume and visible.
        activity = Robolectric.buildActivity(NavigationDrawer.class, shadowOf(signIn("9000000001", "9876543210", "demo@123")).getNextStartedActivity()).setup().get();
        grid = activity.findViewById(R.id.rv_home_items);
        // The grid's adapter appears only with the tiles' answer, so this wait marks the tiles as
        // loaded; waitForLoad then waits for the loading dialog to close, which covers the chart's
        // data.
        waitUntil(() -> grid.getAdapter() != null);
        waitForLoad();
    }

    /**
     * getChildAt reads laid-out children, so position 0 is the chart card only while the grid's
     * first item is on screen; the tiles start at child 1.
     */
    private View chart() {
        return grid.getChildAt(0).findViewById(R.id.dashboard_chart);
    }

    @Test
    public void showsThisYearsIssueTilesAndPaymentsAndTheTilesOpenWhatTheyName() {
        open();
        List<String> tiles = new ArrayList<>();
        // Starts at 1 to skip the chart card; each entry is the tile title, a space and its count,
        // so a tile without a count, such as Facility Management, ends in a trailing space.
        for (int i = 1; i < grid.getChildCount(); i++)
            tiles.add(grid.getChildAt(i).<TextView>findViewById(R.id.tv_home_item).getText() + " "
                    + grid.getChildAt(i).<TextView>findViewById(R.id.tv_item_count).getText());
        // "Closed" has issues, but none this year; the adapter adds Facility Management.
        assertEquals(List.of("Pending Issues 2", "WIP Issues 1", "Untouched Issue 1", "Resolved 3", "Facility\nManagement "), tiles);
        // Labels ending in ";" and a " %;" entry show the dashboard pie draws named slices with
        // percentage values; the absent Parking Charge confirms the chart is limited to this year.
        assertEquals("Payments", grid.getChildAt(0).<TextView>findViewById(R.id.dashboard_chart_title).getText().toString());
        String pie = drawn(chart());
        assertTrue(pie, pie.contains("Maintenance Charge;") && pie.contains("Water Charge;") && pie.contains(" %;"));
        assertFalse(pie, pie.contains("Parking Charge"));

        // "WIP Issues" has an older issue too: its list holds the tile's count, this year's.
        grid.getChildAt(2).performClick();
        // Child 2 is the WIP Issues tile because child 1 is Pending Issues. getNextStartedActivity
        // pops the intent that the click started, and its "from" and "selectedTitle" extras are
        // what the list screen filters on.
        Intent issues = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewIssueManagement.class.getName(), issues.getComponent().getClassName());
        assertEquals("Dashboard", issues.getStringExtra("from"));
        assertEquals("WIP Issues", issues.getStringExtra("selectedTitle"));
        // The list screen is built from the very intent the tile sent, so the single row shows
        // that those extras alone narrow the list to this year's WIP issue.
        RecyclerView list = Robolectric.buildActivity(ViewIssueManagement.class, issues).setup().get().findViewById(R.id.rv_issue_mg_list);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // Child 5 is the last tile, the Facility Management entry the adapter appends, and it
        // opens FacilityManagementActivity instead of an issue list.
        grid.getChildAt(5).performClick();
        assertEquals(FacilityManagementActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDashboardLeftBeforeItsTilesArriveTakesTheirAnswerQuietly() {
        // The shell intent is taken before the server is locked, because signing in needs the
        // server's answers.
        Intent shell = shadowOf(signIn("9000000001", "9876543210", "demo@123")).getNextStartedActivity();
        RecyclerView tiles;
        // The stand-in answers no query while it is held, so the screen is left before the tiles' answer.
        synchronized (server) {
            // While this block holds the server's monitor, the screen is created, paused, stopped
            // and destroyed before its tile request can be answered.
            ActivityController<NavigationDrawer> controller = Robolectric.buildActivity(NavigationDrawer.class, shell).setup();
            tiles = controller.get().findViewById(R.id.rv_home_items);
            controller.pause().stop().destroy();
        }
        // Once the lock is released, the late answer reaches a destroyed screen. The test passes
        // if setting the adapter and then running the main looper's queued tasks raise no
        // exception.
        waitUntil(() -> tiles.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFilterSheetReloadsTheChartForAValidRangeOnly() {
        open();
        // The filter icon on the chart card opens a bottom sheet. Idling the main looper commits
        // that fragment transaction, so the sheet can be found under the tag "Dialog".
        grid.getChildAt(0).findViewById(R.id.iv_dashboard_chart_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Dialog");
        View view = sheet.requireView();
        EditText start = view.findViewById(R.id.et_start_date_filter), end = view.findViewById(R.id.et_end_date_filter);
        TextView validation = view.findViewById(R.id.tv_validation_bottom_sheet);

        // Filtering with both fields empty must only show the format message and must not reload
        // or close the sheet.
        view.findViewById(R.id.bt_filter_dashboard).performClick();
        assertEquals("Please enter the start and end dates as dd/MM/yyyy", validation.getText().toString());
        // The year chip fills the fields with the whole current year; for example, in 2025 it
        // gives 01/01/2025 and 31/12/2025.
        view.findViewById(R.id.chip_year).performClick();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals("01/01/" + year + " 31/12/" + year, start.getText() + " " + end.getText());
        start.setText("31/12/" + year);
        end.setText("01/01/" + year);
        // A start date later than the end date is rejected, and the sheet stays open so the user
        // can correct it.
        view.findViewById(R.id.bt_filter_dashboard).performClick();
        assertEquals("The end date is before the start date", validation.getText().toString());
        assertTrue(sheet.getDialog().isShowing());

        // Last month: its receipts only.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // This builds last month's first and last day. On 15 March it gives 01/02 and 28/02, or
        // 29/02 in a leap year; in January, add(-1) rolls back to December of the previous year.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        month.set(Calendar.DAY_OF_MONTH, 1);
        start.setText(format.format(month.getTime()));
        month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
        end.setText(format.format(month.getTime()));
        view.findViewById(R.id.bt_filter_dashboard).performClick();
        // The click dismisses the sheet and starts a reload. Idle runs the queued work,
        // waitForLoad waits for the new data, and isAdded turning false proves the sheet closed.
        shadowOf(Looper.getMainLooper()).idle();
        waitForLoad();
        assertFalse(sheet.isAdded());
        String pie = drawn(chart());
        // Last month's receipts include an overdue amount and maintenance but no water charge,
        // which separates this range from the year view.
        assertTrue(pie, pie.contains("Overdue Amt;") && pie.contains("Maintenance Charge;"));
        assertFalse(pie, pie.contains("Water Charge"));
    }

    @Test
    public void aTappedSliceOpensItsDetails() {
        open();
        View chart = chart();
        // Just right of the top: the first slice.
        float x = chart.getWidth() / 2f + 2, y = chart.getHeight() * 0.2f;
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // The tap starts ChartDetailListActivity with the slice's label and value as extras.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChartDetailListActivity.class.getName(), details.getComponent().getClassName());
        String label = details.getStringExtra("label");
        // The first slice can be any label, so the expected value is chosen per label. Maintenance
        // Charge is this month's 3000 plus last month's 3000, or only 3000 in January, when last
        // month falls in the previous year. Water Charge is 450, and any other label is expected
        // at 1200.
        boolean january = Calendar.getInstance().get(Calendar.MONTH) == Calendar.JANUARY;
        float value = label.equals("Maintenance Charge") ? (january ? 3000 : 6000) : label.equals("Water Charge") ? 450 : 1200;
        // The 0.01 delta absorbs float rounding in the value extra.
        assertEquals(label, value, details.getFloatExtra("value", 0), 0.01);
    }
}
