/*
 * Stores app settings as strings in one private SharedPreferences file, with typed getters and
 * setters built on the two generic helpers. Flags are kept as the strings yes or no, or as any
 * non-empty marker, and are read back by string comparison. A key never written therefore reads as
 * an empty string, which means false for every flag except the first-login check. The saved
 * location is JSON text that getPostionEntityData turns back into a PositionEntity through
 * GsonUtils.
 */
package com.dorvefen.reader.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvefen.reader.app.App;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.utils.GsonUtils;

public class AppPreManager {


    /**
     * Mode 0 is MODE_PRIVATE; commit writes synchronously before returning.
     */
    public static void setSharedPreferences(Context context, String attr, String value) {
        SharedPreferences e = context.getSharedPreferences("RayArrayingSharedPreferences", 0);
        SharedPreferences.Editor ed = e.edit();
        ed.putString(attr, value);
        ed.commit();
    }

    /**
     * Returns an empty string when the context is null or the key is absent, so callers can call
     * equals on the result.
     */
    public static String getSharedPreferences(Context context, String attr) {
        String value = "";
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences("RayArrayingSharedPreferences", 0);
            if (preferences != null) {
                value = preferences.getString(attr, "");
            }
        }

        return value;
    }


    private static final String First_Login = "First_Login";

    /**
     * Any non-empty value marks the first login as done; the stored text itself is never compared.
     */
    public static void setFirstLogin(){
        setSharedPreferences(App.getContext(), First_Login, "first");
    }

    /**
     * True until setFirstLogin has run, because an unwritten key reads as an empty string.
     */
    public static boolean getFirstLogin(){
        return getSharedPreferences(App.getContext(), First_Login).equals("");
    }

    private static final String SIGN_SETTING = "SIGN_SETTING";
    public static void setSign(boolean isgn){
        setSharedPreferences(App.getContext(),SIGN_SETTING,isgn?"yes":"no");
    }

    public static boolean isSign(){
        // Only the exact string yes gives true; no, or a key never written, gives false.
        return getSharedPreferences(App.getContext(),SIGN_SETTING).equals("yes")?true:false;
    }



    /**
     * app设置数据
     */


    //获取是否能提下载
    public static final String Down_Mobile_NET = "Down_Mobile_NET";
    public static boolean getDownMobileNet(){
        return getSharedPreferences(App.getContext(),Down_Mobile_NET).equals("yes");
    }
    /**
     * Stores the raw string; only yes makes getDownMobileNet return true, so any other value turns
     * the setting off.
     */
    public static void setDownMobileNetStatus(String status){
        setSharedPreferences(App.getContext(),Down_Mobile_NET,status);
    }

    //手机播放
    public static final String Play_Mobile_NET = "Play_Mobile_NET";

    public static boolean getPlayMobileNet(){
        return getSharedPreferences(App.getContext(),Play_Mobile_NET).equals("yes");
    }
    /**
     * Same rule as the download setting: only yes enables playback on the mobile network.
     */
    public static void setPlayMobileNetStatus(String status){
        setSharedPreferences(App.getContext(),Play_Mobile_NET,status);
    }


    public static final String LOCATION_DATA = "LOCATION_DATA";
    public static void setSaveLocationData(String locationData){
        setSharedPreferences(App.getContext(),LOCATION_DATA,locationData);
    }

    /**
     * Reads the JSON saved by setSaveLocationData and converts it into a PositionEntity with
     * GsonUtils.
     */
    public static PositionEntity getPostionEntityData(){
        String locationData = getSharedPreferences(App.getContext(),LOCATION_DATA);
        PositionEntity locationEntity;
        if (locationData != null){
            locationEntity = GsonUtils.getInstant().toObject(locationData, PositionEntity.class);
        }else{
            locationEntity = new PositionEntity();
        }

        return locationEntity;
    }







}
