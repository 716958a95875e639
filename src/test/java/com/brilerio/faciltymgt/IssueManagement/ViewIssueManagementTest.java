package com.brilerio.faciltymgt.IssueManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ViewIssueManagementTest extends AppTestBase {

    private ViewIssueManagement screen;
    private RecyclerView list;

    /** Signs in, opens the list with the given extras (name, value pairs) and waits for the answer. */
    private void open(String... extras) {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewIssueManagement.class);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        screen = Robolectric.buildActivity(ViewIssueManagement.class, intent).setup().get();
        list = screen.findViewById(R.id.rv_issue_mg_list);
        waitUntil(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(screen).getNextStartedActivity(); // the sign-in's
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row) {
        StringBuilder text = new StringBuilder();
        ViewGroup lines = row.findViewById(R.id.issue_lay);
        for (int i = 0; i < lines.getChildCount(); i++) text.append(((TextView) lines.getChildAt(i)).getText()).append('\n');
        return text.toString();
    }

    @Test
    public void aTilesStatusListsItsIssuesAndAPickStaysForNow() {
        open("from", "Dashboard", "selectedTitle", "Pending Issues");
        assertEquals("Pending Issues", screen.getTitle().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Issue : Lift in Tower B stops between floors\nStatus : Pending Issues\nProject : Lakeview Residency\n"
                + "Date : " + new SimpleDateFormat("dd/MM/yyyy").format(new Date()) + "\n", text(row(0)));
        assertTrue(text(row(1)).startsWith("Issue : Water leak in basement parking\n"));

        row(0).performClick();
        assertFalse(screen.isFinishing());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void withoutExtrasEveryIssueIsListed() {
        open();
        assertEquals("Issue Details", screen.getTitle().toString());
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.no_issue).getVisibility());
    }

    @Test
    public void noIssuesShowsNoIssue() throws Exception {
        server.update("DELETE FROM issues", Map.of());
        open();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_issue).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aPickGoesBackToTheDynamicFormThatAskedForIt() {
        open("from", "DynamicForm", "selectedTitle", "");
        assertTrue(text(row(2)).startsWith("Issue : Corridor lights out on floor 3\n"));
        row(2).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("100056", shadowOf(screen).getResultIntent().getStringExtra("formId"));
        assertEquals("503", shadowOf(screen).getResultIntent().getStringExtra("recordId"));
    }
}
