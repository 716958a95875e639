/*
 * Shows a document from the intent's URL in a WebView and falls back to downloading it with
 * `DownloadManager`. `onCreate` registers the completion receiver, reads the extras, sets the
 * title and starts loading. Drive URLs and spreadsheets load directly, with spreadsheets also
 * downloaded at once; other URLs go through the Google Docs embedded viewer. The WebView client
 * shows a progress dialog and reloads on errors or blank pages up to a shared retry limit. A
 * script error in the page also triggers a download, and the receiver toasts when the last
 * enqueued download finishes.
 */
package com.brilerio.faciltymgt.viewUploadedFile;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brilerio.faciltymgt.Helper.ExtensionUtil;
import com.brilerio.faciltymgt.Helper.ToastUtil;
import com.brilerio.faciltymgt.R;

public class PdfViewActivity extends AppCompatActivity {

    private static final String DEBUG_TAG = PdfViewActivity.class.getSimpleName();
    private WebView mWebView;
    private ProgressDialog prDialog;
    /**
     * Set true on the first `onPageStarted` and never reset; `onPageFinished` reloads only while
     * it is still false.
     */
    boolean didLoadPDF = false;
    private String pdfUrl = "";
    private String title = "";
    private String htmlCode = "";
    /**
     * Starts at 1 and is shared by the error and blank-title paths, so together they allow at most
     * four reloads (1 through 4) before the limit of 5 is reached.
     */
    int retrycount = 1;
    /**
     * Id of the most recent enqueued download, compared by `onComplete`.
     */
    private long downloadID = 0;
    private String fileName = "";
    /**
     * Read from the same extra as `pdfUrl` and used only for `DownloadManager`.
     */
    private String urlToDownload = "";
    /**
     * Decides how `downloadFile` names the saved file.
     */
    private String entryFrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        // Registered before any download can be enqueued and unregistered in `onDestroy`, so the
        // receiver lives as long as the activity.
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Must run before `setActionBar` and `loadPdf`, which read `title` and `pdfUrl`. With no
        // extras everything stays "". When extras exist, `extra_url` and `entry` must be present,
        // since `pdfUrl.isEmpty()` and `entryFrom.equals` are called on them.
        getArguments();
        setActionBar();
        loadPdf();
    }

    private void setActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void loadPdf() {
        mWebView = findViewById(R.id.webView);
        mWebView.invalidate();
        // The console messages checked below come from page scripts, which only run with
        // JavaScript enabled.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.setWebViewClient(new CallWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                Log.d("MyApplication", cm.message() + " -- From line "
                        + cm.lineNumber() + " of "
                        + cm.sourceId());
                // A console message with this text is treated as a failed load: the dialog is
                // closed and the file is downloaded instead.
                if (cm.message().contains("Uncaught CustomError:")) {
                    dismissProgressDialog();
                    downloadFile();
                }

                return super.onConsoleMessage(cm);
            }
        });

        Log.e(DEBUG_TAG, "PDF URL = " + pdfUrl);
        if (pdfUrl.isEmpty()) {
            ToastUtil.showToastMessage("Not a valid pdf url", this);
        } else if (pdfUrl.contains("drive.google.com")) {
            mWebView.loadUrl(pdfUrl);
        } else {
            // `matches` needs the whole lowered extension to equal one of the options. So an
            // extension of "XLSX" becomes "xlsx" and matches, while "xlsm" does not.
            if (ExtensionUtil.getExtension(pdfUrl).toLowerCase().matches("xls|xlsx")) {
                mWebView.loadUrl(pdfUrl);
                downloadFile();
            } else {
                // Only the loaded address gets the viewer prefix; `urlToDownload` still holds the
                // plain URL.
                mWebView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);
                Log.e(DEBUG_TAG, "FINAL GOOLE DOC + PDF URL = https://docs.google.com/gview?embedded=true&url=" + pdfUrl);
            }
        }
    }

    private void getArguments() {
        if (getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString("extra_title");
            pdfUrl = getIntent().getExtras().getString("extra_url");
            urlToDownload = getIntent().getExtras().getString("extra_url");
            entryFrom = getIntent().getExtras().getString("entry");
        }
    }

    private void dismissProgressDialog() {
        if (prDialog != null && prDialog.isShowing()) {
            prDialog.dismiss();
            // Clearing the reference lets `showProgressDialog` create a fresh dialog next time.
            prDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the WebView cache and makes later loads skip it.
        mWebView.clearCache(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    private void showProgressDialog() {
        // `onPageStarted` fires again on every reload, and this null check keeps dialogs from
        // stacking.
        if (prDialog == null) {
            prDialog = new ProgressDialog(PdfViewActivity.this);
            prDialog.setMessage("Please wait ...");
            Log.e(DEBUG_TAG, "onPageStarted calledURL = " + pdfUrl);
            prDialog.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // There is no return in the case, so after `onBackPressed` control falls through to
        // `super` and its result is returned.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void downloadFile() {
        ToastUtil.showToastMessage("Downloading file see notification for details", this);
        String fileName;
        // Brochure entries use the last path segment of `pdfUrl`, e.g. ".../files/a.pdf" gives
        // "a.pdf". Other entries use the title with spaces turned into underscores, e.g. "Site
        // Plan" gives "Site_Plan", with no extension added.
        if (entryFrom.equals(getResources().getString(R.string.doc_brochure))) {
            fileName = pdfUrl.substring(pdfUrl.lastIndexOf("/") + 1);
        } else {
            fileName = title.replace(" ", "_");
        }
        Log.e("pdfUrl download = ", urlToDownload);
        Log.e("file Name", fileName);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urlToDownload));
        request.setDescription("");
        request.setTitle(fileName);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file is saved into the public Downloads directory under the derived name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Each call overwrites `downloadID`, so only the latest download gets the completion
        // toast.
        downloadID = manager.enqueue(request);
    }

    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the default when the broadcast carries no id; it cannot equal an id from
            // `enqueue`.
            long referenceId=intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if(downloadID==referenceId) {
                ToastUtil.showToastMessage("Download Completed. See notification for details.", context);
            }
        }
    };

    @Override
    public void onDestroy() {
        unregisterReceiver(onComplete);
        mWebView.destroy();
        super.onDestroy();
    }

    public class CallWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown on every page start, including reloads and viewer redirects.
            showProgressDialog();
            didLoadPDF = true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // With `WebResourceRequest`, this callback also fires for failed sub-resources, not
            // only the main page, and each one uses up a retry. The toast shows the
            // already-increased count, so the first retry reads 2. Once the count reaches 5, the
            // file is downloaded instead.
            if (retrycount < 5) {
                mWebView.reload();
                retrycount++;
                ToastUtil.showToastMessage("Unable to load PDF, retying " + retrycount, PdfViewActivity.this);
                dismissProgressDialog();
            } else {
                ToastUtil.showToastMessage("Unable to load PDF. Downloading instead", PdfViewActivity.this );
                downloadFile();
                dismissProgressDialog();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!didLoadPDF) {
                mWebView.reload();
            } else {
                // A blank title is treated as a failed viewer load, retried with the shared
                // counter. Past the limit it is only logged, with no download.
                if (mWebView.getTitle().equals("")) {
                    if (retrycount < 5) {
                        mWebView.reload();
                        retrycount++;
                    } else {
                        Log.e(DEBUG_TAG, "onPageFinished = failed to load");
                    }
                }
            }
            // Runs even right after a reload is issued; that reload's `onPageStarted` shows a new
            // dialog.
            dismissProgressDialog();
        }
    }
}
