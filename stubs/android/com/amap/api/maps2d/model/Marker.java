/*
 * Stand-in for Amap maps2d's Marker: a point drawn on the map, made by AMap.addMarker. It can
 * carry any object, be pinned to a pixel position of the map view, and show its info window.
 */
package com.amap.api.maps2d.model;

public class Marker {

    private final MarkerOptions options;
    private final Runnable onChange;
    private Object object;
    private boolean pinnedToPixels;
    private int pixelX;
    private int pixelY;
    private boolean infoWindowShown;

    /**
     * Made by the map; onChange redraws the map after a change.
     */
    public Marker(MarkerOptions options, Runnable onChange) {
        this.options = options;
        this.onChange = onChange;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    /**
     * Pins the marker to this point of the map view (px from its top left), whatever the camera
     * shows.
     */
    public void setPositionByPixels(int x, int y) {
        this.pinnedToPixels = true;
        this.pixelX = x;
        this.pixelY = y;
        onChange.run();
    }

    /**
     * Shows the info window above the marker, as the map's InfoWindowAdapter draws it.
     */
    public void showInfoWindow() {
        // Nothing here sets this back to false. In Amap's map only one info window shows at a time
        // and a map tap closes it. Here every tapped marker keeps its window open.
        infoWindowShown = true;
        onChange.run();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    /**
     * @return the marker image, or null for a plain pin
     */
    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    /**
     * @return true after setPositionByPixels: getPixelX/getPixelY place the marker
     */
    public boolean isPinnedToPixels() {
        return pinnedToPixels;
    }

    public int getPixelX() {
        return pixelX;
    }

    public int getPixelY() {
        return pixelY;
    }
}
