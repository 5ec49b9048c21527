/*
 * Stand-in for Amap maps2d's LocationSource: an app-supplied position source. While the map's
 * my-location layer is on, the map activates it with a listener the source reports positions to.
 */
package com.amap.api.maps2d;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {

        void onLocationChanged(Location location);
    }
}
