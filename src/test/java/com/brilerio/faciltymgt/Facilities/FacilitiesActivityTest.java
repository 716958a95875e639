/*
 * Checks under Robolectric where each tile of the facilities screen leads. tap() clicks a tile,
 * takes the next started intent and asserts its target class, then returns the intent so callers
 * can check extras. The issue tile's intent is fed into a real IssueManagement activity to check
 * its save button, and the last four tiles must start nothing.
 */
package com.brilerio.faciltymgt.Facilities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brilerio.faciltymgt.AppTestBase;
import com.brilerio.faciltymgt.Dashboard.DashboardActivity;
import com.brilerio.faciltymgt.IssueManagement.IssueManagement;
import com.brilerio.faciltymgt.NoticeBoard.NoticeBoardActivity;
import com.brilerio.faciltymgt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacilitiesActivityTest extends AppTestBase {

    private FacilitiesActivity facilities;

    private Intent tap(int tile, Class<?> opens) {
        facilities.findViewById(tile).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap sees only its own
        // launch; a tile that started nothing yields null and fails at getComponent.
        Intent next = shadowOf(facilities).getNextStartedActivity();
        assertEquals(opens.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void eachTileOpensWhatItNames() {
        facilities = Robolectric.buildActivity(FacilitiesActivity.class).setup().get();
        // The -1 default makes a missing "To" extra fail here instead of reading as 0.
        assertEquals(0, tap(R.id.cv_dasboard, DashboardActivity.class).getIntExtra("To", -1));
        assertEquals(2, tap(R.id.cv_discover, DashboardActivity.class).getIntExtra("To", -1));
        tap(R.id.cv_notice_board, NoticeBoardActivity.class);

        // The issue form needs "from": the tile sends "Nav", the mode with Save.
        Intent issue = tap(R.id.cv_issue_management, IssueManagement.class);
        IssueManagement form = Robolectric.buildActivity(IssueManagement.class, issue).setup().get();
        assertEquals(View.VISIBLE, form.findViewById(R.id.bt_issue_management_save).getVisibility());

        for (int tile : new int[]{R.id.cv_service_catalog, R.id.cv_emergency_help, R.id.cv_bill_payment, R.id.cv_acc_statement}) {
            facilities.findViewById(tile).performClick();
            // A null here means the tile started no activity, so a stray launch from an earlier
            // tile cannot be mistaken for this one.
            assertEquals(null, shadowOf(facilities).getNextStartedActivity());
        }
    }
}
