/*
 * Wraps an AMapLocationClient in one shared instance that asks for either a single high-accuracy
 * fix or repeated fixes. It turns each result into a PositionEntity and hands it to the listener
 * set through setOnLocationGetListener. The client is built once in the constructor with this
 * object as its location listener. startSingleLocate or startLocate replaces the options and
 * starts it, stopLocate pauses it, and onDestroy releases it. A failed or null result still
 * reaches the listener as a fixed fallback position parsed from built-in JSON, so callers get a
 * callback either way.
 */
package com.dorvefen.reader.lbs;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dorvefen.reader.utils.GsonUtils;
import com.galsatra.baselibs.utils.LogUtils;

/**
 * 定位工具
 */

public class LocationTask implements AMapLocationListener, OnLocationGetListener {

    /**
     * Shared instance, created lazily by getInstance and dropped by clear.
     */
    private static LocationTask mLocationTask;
    private AMapLocationClient mLocationClient;
    private Context mContext;

    /**
     * Registers this object as the client's listener, so every fix lands in onLocationChanged.
     */
    private LocationTask(Context context) {
        this.mLocationClient = new AMapLocationClient(context);
        this.mLocationClient.setLocationListener(this);
        mContext = context;
    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass, until clear resets the field.
     */
    public static LocationTask getInstance(Context context) {
        if (mLocationTask == null) {
            mLocationTask = new LocationTask(context);
        }
        return mLocationTask;
    }

    /**
     * Drops only the static reference and leaves the client as it is; stopping and releasing the
     * client is done by onDestroy.
     */
    public void clear(){
        mLocationTask = null;
    }


    /**
     * 定位回调监听器客户端
     */
    private OnLocationGetListener mOnLocationGetlisGetListener;


    public void setOnLocationGetListener(OnLocationGetListener onGetLocationListener) {
        this.mOnLocationGetlisGetListener = onGetLocationListener;
    }


    /**
     * Once-location mode: the client reports one high-accuracy fix and then stops by itself.
     */
    public void startSingleLocate() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        this.mLocationClient.setLocationOption(option);
        this.mLocationClient.startLocation();
    }

    /**
     * Continuous mode with an interval of 8*1000 = 8000 ms, so onLocationChanged runs about every
     * eight seconds until stopLocate.
     */
    public void startLocate() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(false);
        option.setInterval(8*1000);
        this.mLocationClient.setLocationOption(option);
        this.mLocationClient.startLocation();
    }

    public void stopLocate() {
        this.mLocationClient.stopLocation();
    }

    /**
     * Stops before destroying. Afterwards this instance still holds the destroyed client, so clear
     * is needed before getInstance can build a fresh one.
     */
    public void onDestroy() {
        stopLocate();
        this.mLocationClient.onDestroy();
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 marks a successful AMap fix; any other code, or a null result, takes the
        // fallback branch.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            PositionEntity e = new PositionEntity();
            e.latitue = amapLocation.getLatitude();
            e.longitude = amapLocation.getLongitude();
            e.poiName = amapLocation.getPoiName();

            // Address, province, city and district are copied only when non-empty. Otherwise
            // province, city and area keep their PositionEntity defaults and address stays null.
            if (!TextUtils.isEmpty(amapLocation.getAddress())) {
                e.address = amapLocation.getAddress();
            }

            if (!TextUtils.isEmpty(amapLocation.getProvince())){
                e.province = amapLocation.getProvince();
            }
            if (!TextUtils.isEmpty(amapLocation.getCity())) {
                e.city = amapLocation.getCity();
            }

            if (!TextUtils.isEmpty(amapLocation.getDistrict())) {
                e.area = amapLocation.getDistrict();
            }
            // Serialised only for logging; the listener receives the object itself.
            String locationJson = GsonUtils.getInstant().toJson(e);
            LogUtils.e(locationJson);

            // The listener must be set before a result arrives, because it is called here without
            // a null check.
            mOnLocationGetlisGetListener.onLocationGet(e);
        } else {
            // Failure details are logged only when a result object exists.
            if (amapLocation != null) {
                LogUtils.d("Location", amapLocation.getErrorInfo());
            }
            // 定位失败时使用默认位置
            String json = "{\"address\":\"浙江省杭州市西湖区示例路1号示例大厦\",\"area\":\"西湖区\",\"area_id\":2146,\"city\":\"杭州市\",\"city_id\":176,\"latitue\":30.300711,\"longitude\":120.099273,\"poiName\":\"示例大厦\",\"province\":\"浙江省\"}";
            // Hands over a fixed position parsed from the built-in JSON, so the callback alone
            // does not tell a fallback from a real fix.
            mOnLocationGetlisGetListener.onLocationGet(GsonUtils.getInstant().toObject(json, PositionEntity.class));
        }
    }

    /**
     * Empty implementation of the listener interface; results go to the external listener instead.
     */
    @Override
    public void onLocationGet(PositionEntity entity) {

    }
}
