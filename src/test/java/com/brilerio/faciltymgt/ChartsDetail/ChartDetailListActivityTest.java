/*
 * Opens ChartDetailListActivity the way a dashboard chart launches it, with a Bundle holding a
 * label and a value, and reads what the screen shows. The open helper signs in first and then
 * builds the screen. The texts helper walks the view tree depth first and joins every TextView's
 * text with newlines, so a row's lines can be matched as one block. One test expects two receipt
 * rows and a hidden not-found text. The other expects the reverse for a label that has no
 * receipts.
 */
package com.brilerio.faciltymgt.ChartsDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.AppTestBase;
import com.brilerio.faciltymgt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChartDetailListActivityTest extends AppTestBase {

    /** Opens the details of a chart label as the dashboard's chart does. */
    private ChartDetailListActivity open(String label, float value) {
        signIn();
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        bundle.putFloat("value", value);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChartDetailListActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(ChartDetailListActivity.class, intent).setup().get();
    }

    /**
     * A node's own text comes before its children's, and children are taken in index order. This
     * is what puts a row's voucher line directly above its type line.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void listsTheReceiptsOfTheLabelGiven() {
        ChartDetailListActivity activity = open("Maintenance Charge", 6000f);
        RecyclerView list = activity.findViewById(R.id.rv_charts_detail);
        // The list fills after setup returns, so the texts are collected only once the adapter
        // exists and two rows are attached.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
        StringBuilder rows = new StringBuilder();
        texts(list, rows);
        // The whole collected text is passed as the message, so a failure prints everything the
        // list showed.
        assertTrue(rows.toString(), rows.toString().contains("Voucher No : RV-1101\nType : Maintenance Charge\n"));
        assertTrue(rows.toString(), rows.toString().contains("Voucher No : RV-1001\nType : Maintenance Charge\n"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_chart_details_not_found).getVisibility());
    }

    @Test
    public void aLabelWithoutReceiptsShowsTheNotFoundText() {
        ChartDetailListActivity activity = open("Advance", 0f);
        waitUntil(() -> activity.findViewById(R.id.tv_chart_details_not_found).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.rv_charts_detail).getVisibility());
    }
}
