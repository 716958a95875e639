/*
 * Base activity that bundles window setup, connectivity broadcasts, keyboard, toast, permission,
 * progress-dialog and result helpers. onCreate sets orientation and window features before
 * super.onCreate. It records the instance in a static latest-context field, which onResume
 * refreshes, and registers a receiver for connectivity and location-mode broadcasts that onDestroy
 * unregisters. checkPermission stores its callback in a field, and onRequestPermissionsResult runs
 * it once every permission is granted, matched by REQUEST_CODE_PERMISSION. Methods such as
 * onInternetConnected and logout have empty bodies and do nothing unless overridden.
 */
package com.brilerio.faciltymgt;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brilerio.faciltymgt.Utils.AnimationUtil;
import com.brilerio.faciltymgt.Utils.AppBroadcastReceiver;
import com.brilerio.faciltymgt.Utils.AppException;

/**
 * Lint warnings for unused members and for integer division in a floating-point context are turned
 * off for the whole class.
 */
@SuppressWarnings({"unused", "IntegerDivisionInFloatingPointContext"})
public class BaseActivity extends AppCompatActivity {

    // Reports the stored flag only and never queries the network. The flag starts true and changes
    // only through setInternetConnected or through subclasses writing the protected field.
    public boolean isInternetConnected() {
        return isInternetConnected;
    }

    public void setInternetConnected(boolean internetConnected) {
        isInternetConnected = internetConnected;
    }

    protected boolean isInternetConnected = true;
    // True between onResume and onPause; isActivityResumed reads it.
    protected boolean mIsResumed;
    // Static, so every instance shares it. It holds whichever BaseActivity ran onCreate or
    // onResume most recently and is null before the first onCreate.
    private static Context latestContext;
    private BroadcastReceiver internetReceiver = null;

    public static Context getLatestContext() {
        return latestContext;
    }

    // The cast holds because only BaseActivity's onCreate and onResume write latestContext. The
    // method returns null if no BaseActivity has been created yet.
    public static BaseActivity getActivity() {
        return (BaseActivity) latestContext;
    }

    private static void setLatestContext(Context context) {
        latestContext = context;
    }

    // requestWindowFeature must run before any content is added, so the window is configured
    // before super.onCreate. The static context is set before the receiver is registered.
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setStatusBarColor();
        super.onCreate(savedInstanceState);
        setLatestContext(this);
        register_internet_receiver();
    }


    // Creates a new AppBroadcastReceiver for connectivity changes and location-mode changes. It is
    // kept in the field so that onDestroy can unregister it.
    public void register_internet_receiver() {
        internetReceiver = new AppBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(LocationManager.MODE_CHANGED_ACTION);
        registerReceiver(internetReceiver, intentFilter);
    }


    // Keeps the screen on and enables FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the platform needs
    // before a status bar colour takes effect. It then makes the bar transparent with dark icons.
    public void setStatusBarColor() {
        Window window = getWindow();
       getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setLightStatusBar(BaseActivity.this);
    }

    private void setLightStatusBar(Activity activity) {
        int flags = activity.getWindow().getDecorView().
                getSystemUiVisibility();
        // OR adds only the light-status-bar bit and leaves every other system UI bit as it was.
        flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }


    private void clearLightStatusBar(Activity activity) {
        getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    // clr is a colour resource id, resolved against the given activity. The light bit is removed
    // with AND NOT, so the icons turn light again; for example, flags 0x2010 become 0x0010.
    public void setStatusBarColor(Activity activity, int clr) {
        getWindow().setStatusBarColor(ContextCompat.getColor(activity, clr));
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    @Override
    protected void onResume() {
        super.onResume();
        setLatestContext(this);
        // Set after super.onResume, so the flag turns true only once the framework has resumed the
        // activity.
        mIsResumed = true;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so a check made during the pause already sees false.
        mIsResumed = false;
        super.onPause();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null guard skips unregistering if onCreate never reached register_internet_receiver.
        if (internetReceiver != null)
            unregisterReceiver(internetReceiver);
    }


    public boolean isActivityResumed() {
        return mIsResumed;
    }

    // Does nothing when no view has focus, because the window token comes from the focused view.
    // Any failure is printed, not thrown.
    public void hidesoftKeyBoard() {
        try {
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            AppException.print(e);
        }
    }

    // Uses the decor view's token, so it works even when no view has focus. A null
    // InputMethodManager throws inside the try and is only printed.
    public void hidesoftKeyBoardForcefully() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        } catch (Exception e) {
            AppException.print(e);
        }
    }

    // The view only decides whether the call happens; it is not passed on. toggleSoftInput with
    // SHOW_FORCED flips the keyboard for the current window.
    public void showsoftKeyBoard(View view) {
        if (view != null) {
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } catch (Exception e) {
                AppException.print(e);
            }
        }
    }

    public void showToast(int stringId) {
        // Prefixing with "" makes the value a String for makeText.
        Toast.makeText(this, "" + getResources().getString(stringId), Toast.LENGTH_SHORT).show();
    }

    public void showToast(String text) {
        // Prefixing with "" turns a null text into the string "null" instead of throwing.
        Toast.makeText(this, "" + text, Toast.LENGTH_SHORT).show();
    }

    public void showCustomToast(String text) {
        showCustomToast(text, false);
    }

    public void showCustomToast(String text, boolean background) {
        showCustomToast(text, background, false);
    }

    // Blank or whitespace-only text returns with no toast. A null text throws at trim, and the
    // catch only prints it.
    public void showCustomToast(String text, boolean background, boolean mainHandlerCall) {
        try {
            if (text.trim().isEmpty())
                return;
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.toast_layout_root));
            TextView textView = layout.findViewById(R.id.tv_msg);
            textView.setText(text);

            // When mainHandlerCall is true, the toast is posted to the main looper, so a
            // background caller can use it. Inflating the layout still runs on the calling thread.
            if (mainHandlerCall) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        show_custom_toast(layout);
                    }
                });
            } else
                show_custom_toast(layout);
        } catch (Exception e) {
            AppException.print(e);
        }
    }

    private void show_custom_toast(View view) {
        // Builds the toast on the latest BaseActivity context rather than on this instance. It
        // sits at the bottom, raised by the _80sdp dimension, and shows for LENGTH_LONG.
        Toast toast = new Toast(getLatestContext());
        int y = (int) getResources().getDimension(com.intuit.sdp.R.dimen._80sdp);
        toast.setGravity(Gravity.BOTTOM, 0, y);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }


    @Override
    public void finish() {
        super.finish();
    }

    public void finish(boolean isNeed) {
        super.finish();

    }

    // The view is ignored; the call goes straight to the standard back handling.
    public void onBackPressed(View view) {
        super.onBackPressed();
    }

    public interface OnPermissionAccepted {
        void OnPermission();
    }

    // Callback for the pending permission request. It is set only when a request is actually
    // issued and is not cleared after it runs.
    private OnPermissionAccepted _onpermission;

    // On API levels below M, and when every permission is already granted, the callback runs at
    // once on the calling thread. Otherwise it is stored and the system dialog is requested, and
    // the result arrives in onRequestPermissionsResult.
    public void checkPermission(final String[] PERMISSIONS, final OnPermissionAccepted onpermission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission(PERMISSIONS)) {
                _onpermission = onpermission;
                requestPermission(PERMISSIONS);

            } else
                onpermission.OnPermission();
        } else {
            onpermission.OnPermission();
        }
    }

    // Stops at the first permission that is not granted and returns false. An empty array never
    // enters the loop and returns true.
    private boolean checkPermission(String[] PERMISSIONS) {
        boolean gotIt = true;
        for (String _PERMISSION : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(xApplication.getContext(), _PERMISSION)
                    != PackageManager.PERMISSION_GRANTED) {
                gotIt = false;
                break;
            } else
                gotIt = true;
        }
        return gotIt;
    }

    private void requestPermission(String[] PERMISSIONS) {
        ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE_PERMISSION);
    }

    // Instance constant that onRequestPermissionsResult compares against, so only requests issued
    // by requestPermission reach the stored callback.
    public final int REQUEST_CODE_PERMISSION = 10000;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] PERMISSIONS, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, PERMISSIONS, grantResults);
        // Any other request code is handled by the superclass only.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // The callback runs only when every requested permission is now granted.
            if (checkPermission(PERMISSIONS)) {

                if (_onpermission != null)
                    _onpermission.OnPermission();

            } else {
                // Shows one dialog for the first permission whose rationale should be shown. OK
                // re-requests the whole array, and return stops further dialogs from stacking. If
                // no permission qualifies, nothing is shown and the callback does not run.
                for (String PERMISSION : PERMISSIONS) {
                    if (ApiCompatHelper.shouldShowRationale(this, PERMISSION)) {

                        new AlertDialog.Builder(this)
                                .setTitle("Permission Denied!")
                                .setMessage("You need to allow all the permissions to access features")
                                .setPositiveButton("OK", (dialog, which) -> requestPermission(PERMISSIONS))
                                .setNegativeButton("Cancel", null)
                                .create().show();
                        return;
                    }
                }
            }
        }
    }

    private ProgressDialog progressDialog;

    public void showProgress() {
        showProgress("Please wait..");
    }

    // Dismisses any earlier dialog first, so the field only ever holds one. The dialog is built on
    // the calling thread, show is posted to the UI thread, and exceptions are printed.
    public void showProgress(String msg) {
        try {
            dismissProgress();
            progressDialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(msg);
            runOnUiThread(() -> progressDialog.show());
        } catch (Exception e) {
            AppException.print(e);
        }
    }

    // Clearing the field afterwards makes repeated calls harmless.
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void onUserInteraction() {
        super.onUserInteraction();

    }

    private final int TIME_INTERVAL = 2000;
    private Handler handler;

    private Runnable runnable = () -> {
        finish();
    };

    private void handleInactiveSession() {
        removeCallbacks();
        handler = new Handler();
        handler.postDelayed(runnable, 30000);
    }

    private void removeCallbacks() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
    }

    private long mBackPressed;

    // Empty; it does nothing unless a subclass overrides it.
    public void onNotificationReceived() {

    }

    public void onInternetConnected() {
    }

    public void onInternetDisconnected() {
    }

    public void logout() {
    }

    public void onCartUpdate(int cartCount) {
    }

    public void resultOk() {
        // A null literal matches only the Bundle overload, because int cannot be null, so this
        // returns RESULT_OK with an empty intent.
        resultOk(null);
    }

    public void resultOk(int requestCode) {
        resultOk(requestCode, null);
    }

    // The code is stored under the "requestCode" extra, and then any bundle extras are merged in.
    // For example, resultOk(5, null) returns an intent whose only extra is requestCode=5.
    public void resultOk(int requestCode, Bundle bundle) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("requestCode", requestCode);
        if (bundle != null)
            returnIntent.putExtras(bundle);
        setResult(RESULT_OK, returnIntent);
        // finish(false) calls super.finish directly, just as finish() does.
        finish(false);
    }

    // Unlike the int overloads, this adds no requestCode extra.
    public void resultOk(Bundle bundle) {
        Intent returnIntent = new Intent();
        if (bundle != null)
            returnIntent.putExtras(bundle);
        setResult(RESULT_OK, returnIntent);
        finish(false);
    }

    // A null view is ignored. Visibility is set only when it differs from the current value.
    public void setVisibility(View view, int visibility) {
        if (view != null) {
            if (view.getVisibility() != visibility)
                view.setVisibility(visibility);
        }
    }

    // Passes animationId 0 to AnimationUtil.
    public void setAnimationVisibility(View view, int visibility) {
        setAnimationVisibility(view, visibility, 0);
    }


    public void setAnimationVisibility(View view, int visibility, int animationId) {
        AnimationUtil.getInstance().setAnimationVisibility(view, visibility, animationId);
    }

    public String getRupee() {
        return getString(R.string.rupee);
    }

    // Starts the activity, then overrides the transition with slide_from_right for the incoming
    // screen and slide_to_left for the current one.
    public void startActivityWithAnimation(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }



}
