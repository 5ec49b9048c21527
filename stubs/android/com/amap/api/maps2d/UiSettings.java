/*
 * Stand-in for Amap maps2d's UiSettings: which map controls show. Stored only: the stand-in map
 * draws no controls.
 */
package com.amap.api.maps2d;

public class UiSettings {

    private boolean myLocationButtonEnabled;
    private boolean zoomControlsEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }
}
