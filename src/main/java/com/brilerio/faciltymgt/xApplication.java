/*
 * Application subclass that, in onCreate, stores itself, the package name, a new AppPreference and
 * the display metrics in static fields, and static getters return them. getContext, getWidth and
 * getHight dereference those fields, so calling them before onCreate has run throws a
 * NullPointerException. getOS always returns "android".
 */
package com.brilerio.faciltymgt;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.brilerio.faciltymgt.Utils.AppPreference;

public class xApplication extends Application {


    public static String getPackage() {
        return _mPackageName;
    }

    private static String _mPackageName;

    private static xApplication sInstance;

    public static xApplication getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance.getApplicationContext();
    }


    private static AppPreference preference;

    public static AppPreference getPreference() {
        return preference;
    }


    public static String getOS() {

        return "android";
    }


    private void setdMatrix() {
        dMatrix = getResources().getDisplayMetrics();
    }

    private static DisplayMetrics dMatrix;

    public static DisplayMetrics getdMatrix() {
        return dMatrix;
    }

    public static int getWidth() {
        return dMatrix.widthPixels;
    }

    public static int getHight() {
        return dMatrix.heightPixels;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, because the AppPreference built next receives this instance.
        sInstance = this;

        _mPackageName = getPackageName();
        preference = new AppPreference(sInstance);

        // Metrics are captured once at start-up, so getWidth and getHight keep the values read at
        // that moment.
        setdMatrix();


    }


}
