// Stand-in for Google Play services location (play-services-location), which needs Play services on the
// device: the members the app calls, served by the platform's LocationManager.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
