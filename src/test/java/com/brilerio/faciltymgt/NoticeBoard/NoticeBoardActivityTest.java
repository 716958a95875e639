/*
 * Single Robolectric test for the notice board screen. It checks the action bar title, then that
 * the card opens a notice dialog, that the dialog's OK button closes it, and that Up finishes the
 * screen.
 */
package com.brilerio.faciltymgt.NoticeBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.brilerio.faciltymgt.AppTestBase;
import com.brilerio.faciltymgt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NoticeBoardActivityTest extends AppTestBase {

    @Test
    public void theCardOpensTheNoticeAndOkClosesIt() {
        NoticeBoardActivity board = Robolectric.buildActivity(NoticeBoardActivity.class).setup().get();
        assertEquals("Notice Board", board.getSupportActionBar().getTitle().toString());
        board.findViewById(R.id.cv_noticeboard).performClick();
        // The notice is the most recent AlertDialog, and its title comes from the custom view's
        // notice_title field.
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("Notice", notice.<TextView>findViewById(R.id.notice_title).getText().toString());
        notice.findViewById(R.id.buttonOk).performClick();
        assertFalse(notice.isShowing());

        // Up is handled as a menu item and finishes the board.
        shadowOf(board).clickMenuItem(android.R.id.home);
        assertTrue(board.isFinishing());
    }
}
