/*
 * Stand-in for Amap maps2d's AMap: the map model behind a MapView, without tiles or any remote
 * service. It keeps the camera, the markers and the listeners; camera moves take effect at once
 * and are reported to the OnCameraChangeListener on the main thread. With the my-location layer
 * on, the position comes from the app's LocationSource, or else from the location stand-in's
 * AMapLocationClient (one fixed position, reported once).
 */
package com.amap.api.maps2d;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    private final MapView mMapView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    /** Until moved, the map looks at the location stand-in's fixed position (Wulin Square). */
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(30.271848, 120.164127), 10f, 0f, 0f);

    private InfoWindowAdapter mInfoWindowAdapter;
    private OnCameraChangeListener mOnCameraChangeListener;
    private OnMapClickListener mOnMapClickListener;
    private OnMarkerClickListener mOnMarkerClickListener;
    private OnMyLocationChangeListener mOnMyLocationChangeListener;

    private LocationSource mLocationSource;
    private boolean mMyLocationEnabled;
    private MyLocationStyle mMyLocationStyle = new MyLocationStyle();
    private Location mMyLocation;
    private AMapLocationClient mLocationClient;

    private final Runnable mRedraw = new Runnable() {
        @Override
        public void run() {
            mMapView.invalidate();
        }
    };

    private final LocationSource.OnLocationChangedListener mLocationChangedListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (!mMyLocationEnabled || location == null) {
                        return;
                    }
                    mMyLocation = location;
                    mMapView.invalidate();
                    if (mOnMyLocationChangeListener != null) {
                        mOnMyLocationChangeListener.onMyLocationChange(location);
                    }
                }
            };

    AMap(MapView mapView) {
        this.mMapView = mapView;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mRedraw);
        mMarkers.add(marker);
        mMapView.invalidate();
        return marker;
    }

    /**
     * Removes every marker.
     */
    public final void clear() {
        mMarkers.clear();
        mMapView.invalidate();
    }

    /**
     * Moves the camera at once; the camera listener hears of it on the main thread.
     */
    public final void moveCamera(CameraUpdate update) {
        // No zoom range is applied here, so the zoom in the update is taken as it stands. Amap's
        // map keeps the camera within its own zoom limits.
        mCameraPosition = update.applyTo(mCameraPosition);
        mMapView.invalidate();
        final CameraPosition position = mCameraPosition;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnCameraChangeListener != null) {
                    mOnCameraChangeListener.onCameraChange(position);
                    mOnCameraChangeListener.onCameraChangeFinish(position);
                }
            }
        });
    }

    /**
     * As moveCamera: the stand-in map does not animate.
     */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public final UiSettings getUiSettings() {
        return mUiSettings;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.mInfoWindowAdapter = adapter;
        mMapView.invalidate();
    }

    /**
     * @param source the app's position source; replaces the location stand-in while the
     *               my-location layer is on
     */
    public final void setLocationSource(LocationSource source) {
        if (mMyLocationEnabled) {
            stopLocating();
            mLocationSource = source;
            startLocating();
        } else {
            mLocationSource = source;
        }
    }

    /**
     * Turns the my-location layer on or off; on, the position source is started and each
     * position it reports is drawn and passed to the OnMyLocationChangeListener.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        if (enabled == mMyLocationEnabled) {
            return;
        }
        mMyLocationEnabled = enabled;
        if (enabled) {
            startLocating();
        } else {
            stopLocating();
            mMyLocation = null;
            mMapView.invalidate();
        }
    }

    public final void setMyLocationStyle(MyLocationStyle style) {
        this.mMyLocationStyle = style;
        mMapView.invalidate();
    }

    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.mOnCameraChangeListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        this.mOnMapClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.mOnMarkerClickListener = listener;
    }

    public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.mOnMyLocationChangeListener = listener;
    }

    List<Marker> getMarkers() {
        return mMarkers;
    }

    InfoWindowAdapter getInfoWindowAdapter() {
        return mInfoWindowAdapter;
    }

    /**
     * @return the position to draw as the user's, or null
     */
    Location getShownMyLocation() {
        return mMyLocationEnabled && mMyLocationStyle.isMyLocationShowing() ? mMyLocation : null;
    }

    /**
     * A tap on a marker: the marker listener decides, and unless it consumes the tap the info
     * window shows.
     */
    void onMarkerTapped(Marker marker) {
        boolean consumed = mOnMarkerClickListener != null && mOnMarkerClickListener.onMarkerClick(marker);
        if (!consumed) {
            marker.showInfoWindow();
        }
    }

    void onMapTapped(LatLng latLng) {
        if (mOnMapClickListener != null) {
            mOnMapClickListener.onMapClick(latLng);
        }
    }

    void setCameraPosition(CameraPosition position) {
        mCameraPosition = position;
        mMapView.invalidate();
    }

    /**
     * Called by MapView.onDestroy: stops locating and drops pending callbacks.
     */
    void destroy() {
        stopLocating();
        mHandler.removeCallbacksAndMessages(null);
    }

    private void startLocating() {
        if (mLocationSource != null) {
            mLocationSource.activate(mLocationChangedListener);
            return;
        }
        mLocationClient = new AMapLocationClient(mMapView.getContext().getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                    return;
                }
                Location location = new Location("amap");
                location.setLatitude(aMapLocation.getLatitude());
                location.setLongitude(aMapLocation.getLongitude());
                location.setTime(System.currentTimeMillis());
                mLocationChangedListener.onLocationChanged(location);
            }
        });
        mLocationClient.startLocation();
    }

    private void stopLocating() {
        if (mLocationSource != null) {
            mLocationSource.deactivate();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /** Supplies the view shown as a marker's info window. */
    public interface InfoWindowAdapter {

        /**
         * @return the whole info window, or null to use getInfoContents
         */
        View getInfoWindow(Marker marker);

        /**
         * @return the contents of a default info window, or null
         */
        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {

        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {

        /**
         * @return true to consume the tap (no info window)
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {

        void onMyLocationChange(Location location);
    }
}
