/*
 * Holds one position: coordinates, address text, region names and region ids. Every region and
 * coordinate field starts with a preset value, so an entity from the no-argument constructor is
 * usable as is. encodeUserInfo packs part of it into DES-encrypted, Base64-encoded JSON bytes, and
 * decodeUserInfo reverses those steps in opposite order with the same key. Either method yields
 * null when a step throws. Address and poiName are not packed, so after a round trip they are
 * null.
 */
package com.dorvefen.reader.lbs;

import android.util.Base64;

import com.galsatra.baselibs.utils.SecureUtils;

import org.json.JSONObject;

public class PositionEntity {
    public double latitue = 30.257806;
    public double longitude = 120.141375;
    public String address;
    public String city = "绍兴市";
    public String poiName;
    public String province = "河南省";
    public String area = "江干区";
    public int city_id =  176;
    public int area_id = 2146;

    @Override
    public String toString() {
        // Leaves out poiName and both ids.
        return "PositionEntity{" +
                "latitue=" + latitue +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", province='" + province + '\'' +
                '}';
    }

    public PositionEntity() {
    }

    /**
     * Sets only coordinates, address, city and poiName; province, area and the ids keep their
     * presets.
     */
    public PositionEntity(double latitude, double longtitude, String address, String city, String poiName) {
        this.latitue = latitude;
        this.longitude = longtitude;
        this.address = address;
        this.city = city;
        this.poiName = poiName;
    }

    /**
     * DES key shared by encodeUserInfo and decodeUserInfo; both must use the same value for a
     * round trip to work.
     */
    public static final String SECUREKEY = "YOUR_DES_KEY";

    /**
     * The JSON keys are lat and lon rather than the field names, and decodeUserInfo reads those
     * same keys back.
     */
    public byte[] encodeUserInfo() {
        JSONObject jsonObject = new JSONObject();
        byte[] s = null;
        try {
            jsonObject.put("city", city);
            jsonObject.put("lat", latitue);
            jsonObject.put("lon", longitude);
            jsonObject.put("city_id",city_id);
            jsonObject.put("area", area);
            jsonObject.put("area_id",area_id);
            jsonObject.put("province", province);
            String str = jsonObject.toString();
            // Encrypts the default-charset bytes of the JSON text, then Base64-encodes the cipher
            // bytes with NO_WRAP so the result has no line breaks.
            s = SecureUtils.encryptDES(str.getBytes(), SECUREKEY);
            s = Base64.encode(s, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            s = null;
        }
        return s;
    }

    /**
     * Null or empty input returns null without any decoding attempt.
     */
    public static PositionEntity decodeUserInfo(byte[] strArray) {
        PositionEntity PositionEntity = null;
        if (strArray == null || strArray.length <= 0) {
            return PositionEntity;
        }
        try {
            // Undoes encodeUserInfo in reverse order: Base64 first, then DES, then JSON parsing.
            strArray = Base64.decode(strArray, Base64.NO_WRAP);
            strArray = SecureUtils.decryptDES(strArray, SECUREKEY);
            JSONObject jsonObject = new JSONObject(new String(strArray));
            PositionEntity = new PositionEntity();
            // The opt getters fill gaps instead of throwing: a missing city gives an empty string,
            // a missing lat gives NaN and a missing city_id gives 0.
            PositionEntity.city = jsonObject.optString("city");
            PositionEntity.latitue = jsonObject.optDouble("lat");
            PositionEntity.longitude = jsonObject.optDouble("lon");
            PositionEntity.city_id = jsonObject.optInt("city_id");
            PositionEntity.area = jsonObject.optString("area");
            PositionEntity.area_id = jsonObject.optInt("area_id");
            PositionEntity.province = jsonObject.optString("province");
        } catch (Exception e) {
            e.printStackTrace();
            PositionEntity = null;
        }
        return PositionEntity;
    }


}
