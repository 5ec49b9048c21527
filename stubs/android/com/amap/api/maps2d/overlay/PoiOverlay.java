/*
 * Stand-in for the PoiOverlay helper class that Amap's samples put in
 * com.amap.api.maps2d.overlay: the app only declares a field of this type and never makes one.
 */
package com.amap.api.maps2d.overlay;

public class PoiOverlay {
}
