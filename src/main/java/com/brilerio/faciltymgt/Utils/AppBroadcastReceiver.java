/*
 * Turns connectivity broadcasts into calls on the activity in front. It reads the active network
 * and compares it with the state that activity last recorded. On a change it stores the new state
 * and calls onInternetConnected or onInternetDisconnected.
 */
package com.brilerio.faciltymgt.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brilerio.faciltymgt.BaseActivity;

/** Tells the screen in front when the connection comes or goes (BaseActivity registers it). */
public class AppBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are dropped, and so is any broadcast that arrives while no activity is in
        // front.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) || BaseActivity.getActivity() == null)
            return;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        BaseActivity activity = BaseActivity.getActivity();
        // Only a change gets through, so a repeated broadcast with the same state calls nothing
        // twice.
        if (connected == activity.isInternetConnected())
            return;
        activity.setInternetConnected(connected);
        if (connected)
            activity.onInternetConnected();
        else
            activity.onInternetDisconnected();
    }
}
