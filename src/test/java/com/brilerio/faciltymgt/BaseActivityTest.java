/*
 * Checks that BaseActivity runs its accepted callback only when every requested permission is
 * granted. The answer helper builds a fresh activity, asks for the camera and fine-location
 * permissions with a counting callback, grants the accepted ones on the shadow application, and
 * then delivers the result. The test compares that count across three answers.
 */
package com.brilerio.faciltymgt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Asks for the permissions, answers the system dialog as the system does (grants recorded, then the
     * result delivered) and returns how often the accepted callback ran.
     */
    private static int answer(int... grantResults) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The count lives in a one-slot array because a lambda can only capture effectively final
        // locals, and the callback increments this slot.
        int[] accepted = {0};
        activity.checkPermission(PERMISSIONS, () -> accepted[0]++);
        // grantResults is read by the index of PERMISSIONS, so each answer must give at least two
        // results, in the same order.
        for (int i = 0; i < PERMISSIONS.length; i++)
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS[i]);
        activity.onRequestPermissionsResult(activity.REQUEST_CODE_PERMISSION, PERMISSIONS, grantResults);
        return accepted[0];
    }

    @Test
    public void theAcceptedCallbackRunsOnlyWhenEveryPermissionIsGranted() {
        // One denial out of two leaves the count at 0, and so does denying both; only two grants
        // give exactly 1.
        assertEquals(0, answer(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED));
        assertEquals(0, answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED));
        assertEquals(1, answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED));
    }
}
