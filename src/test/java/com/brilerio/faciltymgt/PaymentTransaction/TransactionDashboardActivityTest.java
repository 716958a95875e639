/*
 * Robolectric tests for the payments dashboard. They check that it opens on this year's payments,
 * how the month and week chips narrow them, week bounds when weeks start on Monday, and the month
 * picker. The class also provides drawn() and waitForLoad(), which HomeFragmentTest imports. Each
 * test calls open(), which signs in, builds the screen and waits for its loading dialog to close.
 * Amounts are compared as drawn chart text, so they must match the chart's formatting, for example
 * "3000.0".
 */
package com.brilerio.faciltymgt.PaymentTransaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.AppTestBase;
import com.brilerio.faciltymgt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class TransactionDashboardActivityTest extends AppTestBase {

    /** The texts a view draws, each followed by ";": a chart's values and legend labels. */
    public static String drawn(View view) {
        // A bare Canvas is enough, because under legacy graphics mode the shadow canvas records
        // every text draw.
        Canvas canvas = new Canvas();
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        StringBuilder texts = new StringBuilder();
        // Each text is followed by ";", so a check like contains("Water Charge;") matches a whole
        // label ending rather than a prefix of a longer one.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) texts.append(shadow.getDrawnTextEvent(i).text).append(';');
        return texts.toString();
    }

    /** Waits until the screen's loading dialog is gone. */
    public static void waitForLoad() {
        // This relies on the screen having shown a loading dialog. It waits until the most
        // recently shown dialog is no longer showing.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private TransactionDashboardActivity open() {
        signIn();
        TransactionDashboardActivity activity = Robolectric.buildActivity(TransactionDashboardActivity.class).setup().get();
        waitForLoad();
        return activity;
    }

    @Test
    public void opensOnThisYearsPaymentsAndTheChipsNarrowThem() {
        TransactionDashboardActivity activity = open();
        View pie = activity.findViewById(R.id.transaction_dashboard_chart);
        assertEquals(View.VISIBLE, pie.getVisibility());
        // The year view has maintenance and water slices but no parking slice, the income bar
        // chart draws a 500.5 label, and the detail list holds 13 rows.
        assertTrue(drawn(pie), drawn(pie).contains("Maintenance Charge;") && drawn(pie).contains("Water Charge;"));
        assertFalse(drawn(pie).contains("Parking Charge"));
        assertTrue(drawn(activity.findViewById(R.id.barchart_income)).contains("500.5;"));
        assertEquals(13, activity.<RecyclerView>findViewById(R.id.transaction_detail_recyleview).getAdapter().getItemCount());

        // Today's receipts are this month's and this week's; last month's are neither.
        for (int chip : new int[]{R.id.chip_month, R.id.chip_week}) {
            activity.findViewById(chip).performClick();
            waitForLoad();
            String texts = drawn(pie);
            assertTrue(texts, texts.contains("Maintenance Charge;") && texts.contains("3000.0;") && texts.contains("450.0;"));
            assertFalse(texts, texts.contains("Overdue Amt"));
        }
    }

    @Test
    public void theWeekChipShowsThisWeekWhereWeeksStartOnMonday() {
        Locale locale = Locale.getDefault();
        // The French locale makes Calendar weeks start on Monday; on a Sunday that week differs
        // from a Sunday-first one. The finally block restores the default locale so later tests
        // are not affected.
        Locale.setDefault(Locale.FRANCE);
        try {
            TransactionDashboardActivity activity = open();
            activity.findViewById(R.id.chip_week).performClick();
            waitForLoad();
            // Today's receipts are this week's.
            String pie = drawn(activity.findViewById(R.id.transaction_dashboard_chart));
            assertTrue(pie, pie.contains("Maintenance Charge;") && pie.contains("3000.0;") && pie.contains("450.0;"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aPickedMonthShowsThatMonthsPayments() {
        TransactionDashboardActivity activity = open();
        Spinner months = activity.findViewById(R.id.spn_date);
        // The last entry is the month before this one.
        months.setSelection(6, false);
        shadowOf(Looper.getMainLooper()).idle();
        waitForLoad();
        String pie = drawn(activity.findViewById(R.id.transaction_dashboard_chart));
        // Last month shows 1200 and 3000 with a maintenance slice but no water charge, which tells
        // it apart from this month.
        assertTrue(pie, pie.contains("1200.0;") && pie.contains("3000.0;") && pie.contains("Maintenance Charge;"));
        assertFalse(pie.contains("Water Charge"));
    }
}
