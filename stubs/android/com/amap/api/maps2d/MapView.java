/*
 * Stand-in for Amap maps2d's MapView: no tiles or remote map here. A plain View that paints a flat
 * background and on it the AMap's markers (their images, or plain pins), shown info windows and
 * the my-location dot, placed by a Web-Mercator projection of the camera. A tap on a marker goes
 * to the marker listener, any other tap to the map click listener. The lifecycle calls keep the
 * camera across a saved state and stop locating on destroy.
 */
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import java.util.List;

public class MapView extends View {

    private static final int BACKGROUND_COLOR = 0xFFEDEAE2;
    private static final String STATE_LATITUDE = "mapview_camera_latitude";
    private static final String STATE_LONGITUDE = "mapview_camera_longitude";
    private static final String STATE_ZOOM = "mapview_camera_zoom";

    private final Paint mPinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mTouchSlop;
    private AMap mMap;
    private float mDownX;
    private float mDownY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPinPaint.setColor(0xFFE53935);
        mDotPaint.setColor(0xFF1E88E5);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * mDensity);
    }

    public AMap getMap() {
        if (mMap == null) {
            mMap = new AMap(this);
        }
        return mMap;
    }

    /**
     * Restores the camera kept by onSaveInstanceState, if any.
     */
    public final void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ZOOM)) {
            CameraPosition current = getMap().getCameraPosition();
            getMap().setCameraPosition(new CameraPosition(
                    new LatLng(savedInstanceState.getDouble(STATE_LATITUDE), savedInstanceState.getDouble(STATE_LONGITUDE)),
                    savedInstanceState.getFloat(STATE_ZOOM), current.tilt, current.bearing));
        }
    }

    public final void onResume() {
        invalidate();
    }

    /**
     * This does nothing here. Amap's MapView pauses its map rendering at this call.
     */
    public final void onPause() {
    }

    public final void onDestroy() {
        if (mMap != null) {
            mMap.destroy();
        }
    }

    public final void onSaveInstanceState(Bundle outState) {
        if (mMap != null && outState != null) {
            CameraPosition camera = mMap.getCameraPosition();
            outState.putDouble(STATE_LATITUDE, camera.target.latitude);
            outState.putDouble(STATE_LONGITUDE, camera.target.longitude);
            outState.putFloat(STATE_ZOOM, camera.zoom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND_COLOR);
        if (mMap == null) {
            return;
        }
        List<Marker> markers = mMap.getMarkers();
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            RectF bounds = markerBounds(marker);
            if (bounds == null) {
                continue;
            }
            Bitmap bitmap = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, bounds, null);
            } else {
                float radius = bounds.width() / 2;
                canvas.drawCircle(bounds.centerX(), bounds.top + radius, radius, mPinPaint);
                canvas.drawCircle(bounds.centerX(), bounds.top + radius, radius, mBorderPaint);
            }
        }
        Location myLocation = mMap.getShownMyLocation();
        if (myLocation != null) {
            float[] point = toScreen(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            canvas.drawCircle(point[0], point[1], 7 * mDensity, mDotPaint);
            canvas.drawCircle(point[0], point[1], 7 * mDensity, mBorderPaint);
        }
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            RectF bounds = markerBounds(marker);
            if (bounds != null && marker.isInfoWindowShown()) {
                drawInfoWindow(canvas, marker, bounds);
            }
        }
    }

    /**
     * Only taps are handled. Unlike Amap's MapView, a drag or pinch never pans or zooms the map
     * here, because the camera moves only through AMap.moveCamera.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mMap != null && Math.abs(event.getX() - mDownX) < mTouchSlop
                        && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void onTap(float x, float y) {
        List<Marker> markers = mMap.getMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            RectF bounds = markerBounds(marker);
            if (bounds != null && bounds.contains(x, y)) {
                mMap.onMarkerTapped(marker);
                return;
            }
        }
        mMap.onMapTapped(fromScreen(x, y));
    }

    /**
     * @return where the marker's image is drawn (its bottom centre on the point), or null when the
     * marker is hidden or has no position
     */
    private RectF markerBounds(Marker marker) {
        if (!marker.isVisible()) {
            return null;
        }
        float x;
        float y;
        if (marker.isPinnedToPixels()) {
            x = marker.getPixelX();
            y = marker.getPixelY();
        } else if (marker.getPosition() != null) {
            float[] point = toScreen(marker.getPosition());
            x = point[0];
            y = point[1];
        } else {
            return null;
        }
        Bitmap bitmap = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
        float width = bitmap != null ? bitmap.getWidth() : 16 * mDensity;
        float height = bitmap != null ? bitmap.getHeight() : 16 * mDensity;
        return new RectF(x - width / 2, y - height, x + width / 2, y);
    }

    private void drawInfoWindow(Canvas canvas, Marker marker, RectF markerBounds) {
        View window = null;
        AMap.InfoWindowAdapter adapter = mMap.getInfoWindowAdapter();
        if (adapter != null) {
            window = adapter.getInfoWindow(marker);
            if (window == null) {
                window = adapter.getInfoContents(marker);
            }
        }
        if (window == null && marker.getTitle() != null) {
            TextView title = new TextView(getContext());
            title.setText(marker.getTitle());
            title.setTextColor(Color.BLACK);
            title.setBackgroundColor(Color.WHITE);
            int padding = (int) (6 * mDensity);
            title.setPadding(padding, padding, padding, padding);
            window = title;
        }
        if (window == null) {
            return;
        }
        window.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        canvas.save();
        canvas.translate(markerBounds.centerX() - window.getMeasuredWidth() / 2f,
                markerBounds.top - window.getMeasuredHeight());
        window.draw(canvas);
        canvas.restore();
    }

    /**
     * @return the size in px of the whole world at the camera's zoom (256 dp at zoom 0)
     */
    private double worldSize() {
        return 256 * mDensity * Math.pow(2, mMap.getCameraPosition().zoom);
    }

    private static double[] project(LatLng latLng, double worldSize) {
        double x = (latLng.longitude + 180) / 360 * worldSize;
        double sinLat = Math.sin(Math.toRadians(latLng.latitude));
        sinLat = Math.max(-0.9999, Math.min(0.9999, sinLat));
        double y = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * worldSize;
        return new double[]{x, y};
    }

    private float[] toScreen(LatLng latLng) {
        double worldSize = worldSize();
        double[] center = project(mMap.getCameraPosition().target, worldSize);
        double[] point = project(latLng, worldSize);
        return new float[]{(float) (point[0] - center[0] + getWidth() / 2.0),
                (float) (point[1] - center[1] + getHeight() / 2.0)};
    }

    private LatLng fromScreen(float x, float y) {
        double worldSize = worldSize();
        double[] center = project(mMap.getCameraPosition().target, worldSize);
        double worldX = center[0] + x - getWidth() / 2.0;
        double worldY = center[1] + y - getHeight() / 2.0;
        double longitude = worldX / worldSize * 360 - 180;
        double n = Math.PI - 2 * Math.PI * worldY / worldSize;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }
}
