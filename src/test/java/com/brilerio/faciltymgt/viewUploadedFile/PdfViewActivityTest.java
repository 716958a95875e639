/*
 * Checks the PDF screen's fallback to a download. The screen loads the file into its WebView
 * through a viewer address. When the page logs an uncaught error, the screen hands the file to the
 * download manager, shows a toast and listens for that download's completion until it is
 * destroyed.
 */
package com.brilerio.faciltymgt.viewUploadedFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import com.brilerio.faciltymgt.AppTestBase;
import com.brilerio.faciltymgt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PdfViewActivityTest extends AppTestBase {

    /**
     * The toast shown once the screen hears its own download finish.
     */
    private static final String DONE = "Download Completed. See notification for details.";

    @Test
    public void aPdfTheViewerCannotShowIsDownloadedAndItsCompletionSaidOnce() {
        String url = server.erpUrl() + "uploadslakeview/Folder4101/502_report.pdf";
        ActivityController<PdfViewActivity> screen = Robolectric.buildActivity(PdfViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PdfViewActivity.class).putExtra("extra_title", "Site Plan").putExtra("extra_url", url).putExtra("entry", "file")).setup();
        WebView web = screen.get().findViewById(R.id.webView);
        // The WebView is given a viewer address whose url parameter is the file's address.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("url=" + url));
        // The page's console error is fed to the chrome client directly, as if the viewer had
        // failed to preview the file.
        shadowOf(web).getWebChromeClient().onConsoleMessage(new ConsoleMessage("Uncaught CustomError: no preview", "", 1, ConsoleMessage.MessageLevel.ERROR));
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        long id;
        try (Cursor download = downloads.query(new DownloadManager.Query())) {
            assertTrue(download.moveToFirst());
            id = download.getLong(download.getColumnIndex(DownloadManager.COLUMN_ID));
            // The download's title comes from the screen's title, with its space turned into an
            // underscore.
            assertEquals("Site_Plan", download.getString(download.getColumnIndex(DownloadManager.COLUMN_TITLE)));
        }
        assertEquals("Downloading file see notification for details", ShadowToast.getTextOfLatestToast());

        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // A completion for id + 1, a download the screen did not start, must not produce the
        // toast.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(done).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(ShadowToast.showedToast(DONE));
        // Only the screen's own download id produces the completion toast.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(done).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(DONE, ShadowToast.getTextOfLatestToast());

        // Once the screen is gone it hears no more downloads.
        screen.pause().stop().destroy();
        // Toasts are cleared so that the count below covers only the broadcast sent after
        // destruction.
        ShadowToast.reset();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(done).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
