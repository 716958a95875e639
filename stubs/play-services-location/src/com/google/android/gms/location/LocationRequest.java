// Stand-in for Google Play services location (play-services-location), which needs Play services on the
// device: the members the app calls, served by the platform's LocationManager.
package com.google.android.gms.location;

public class LocationRequest {
    final long intervalMillis;

    LocationRequest(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public static class Builder {
        private final long intervalMillis;

        public Builder(int priority, long intervalMillis) {
            this.intervalMillis = intervalMillis;
        }

        public Builder setMaxUpdateDelayMillis(long millis) {
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(intervalMillis);
        }
    }
}
