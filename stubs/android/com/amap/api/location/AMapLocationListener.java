/*
 * Stand-in for the Amap location SDK's AMapLocationListener: no location service here; the
 * stand-in client calls it on the main thread with its fixed position.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
