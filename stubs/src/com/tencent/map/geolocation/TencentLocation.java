/*
 * Stand-in for the Tencent location SDK (not served): a location fix as TencentLocationManager
 * reports it.
 */
package com.tencent.map.geolocation;

public interface TencentLocation {
    String getName();

    double getLatitude();

    double getLongitude();
}
