/*
 * Stand-in for the Amap location SDK's AMapLocationClientOption: no location service here; it
 * holds the options, of which the stand-in client only reads needAddress.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    private long interval = 2000;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress = true;
    private boolean onceLocation;
    private boolean wifiActiveScan = true;

    public AMapLocationClientOption() {
    }

    /**
     * @param interval milliseconds between fixes in continuous mode
     */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    /**
     * @param needAddress false leaves address, province, city, district and poiName empty
     */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setWifiActiveScan(boolean wifiActiveScan) {
        this.wifiActiveScan = wifiActiveScan;
        return this;
    }

    boolean isNeedAddress() {
        return needAddress;
    }

    /**
     * Only Hight_Accuracy exists here; Amap's enum also has Battery_Saving and Device_Sensors,
     * which do not compile against this stub.
     */
    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
