/*
 * Stand-in for the Tencent location SDK (not served); it stands for the device. A single location
 * request is answered on the given looper from Android's LocationManager: the newest last known
 * location of the enabled providers, with error 0, or an error code and reason when there is
 * none. It has no place names (getName() is null). Without location permission Android's
 * LocationManager throws SecurityException, which reaches the caller.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class TencentLocationManager {
    private static final int ERROR_UNKNOWN = 404;

    private static boolean userAgreePrivacy;
    private final Context context;

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    public static TencentLocationManager getInstance(Context context) {
        return new TencentLocationManager(context.getApplicationContext());
    }

    public int requestSingleFreshLocation(TencentLocationRequest request,
                                          TencentLocationListener listener, Looper looper) {
        Location newest = null;
        if (userAgreePrivacy) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        }
        final Location found = newest;
        final String reason = userAgreePrivacy ? "no location available" : "privacy not agreed";
        new Handler(looper).post(() -> {
            if (found == null) {
                listener.onLocationChanged(null, ERROR_UNKNOWN, reason);
                return;
            }
            listener.onLocationChanged(new TencentLocation() {
                @Override
                public String getName() {
                    return null;
                }

                @Override
                public double getLatitude() {
                    return found.getLatitude();
                }

                @Override
                public double getLongitude() {
                    return found.getLongitude();
                }
            }, 0, null);
        });
        return 0;
    }
}
