/*
 * Stand-in for the Amap location SDK's AMapLocationClient: no location service or device fix
 * here. Each startLocation reports one fixed position (Wulin Square, Hangzhou) to the listener,
 * posted to the main thread; continuous mode does not repeat it.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final double FIXED_LATITUDE = 30.271848;
    private static final double FIXED_LONGITUDE = 120.164127;
    private static final String FIXED_PROVINCE = "浙江省";
    private static final String FIXED_CITY = "杭州市";
    private static final String FIXED_DISTRICT = "拱墅区";
    private static final String FIXED_POI_NAME = "武林广场";
    private static final String FIXED_ADDRESS = FIXED_PROVINCE + FIXED_CITY + FIXED_DISTRICT + FIXED_POI_NAME;

    private final Handler handler;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable deliverFix = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(fixedLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Posts the fixed position to the main thread; a fix still pending from an earlier start is
     * replaced.
     */
    public void startLocation() {
        // No location permission is checked; Amap's client reports an error code instead of a
        // position when the app lacks it.
        handler.removeCallbacks(deliverFix);
        handler.post(deliverFix);
    }

    /**
     * Drops a fix that has not been delivered yet.
     */
    public void stopLocation() {
        handler.removeCallbacks(deliverFix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation fixedLocation() {
        if (option.isNeedAddress()) {
            return new AMapLocation(FIXED_LATITUDE, FIXED_LONGITUDE, FIXED_ADDRESS, FIXED_PROVINCE,
                    FIXED_CITY, FIXED_DISTRICT, FIXED_POI_NAME);
        }
        return new AMapLocation(FIXED_LATITUDE, FIXED_LONGITUDE, "", "", "", "", "");
    }
}
