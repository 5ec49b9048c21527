/*
 * Stand-in for Amap search's GeocodeSearch: no remote geocoder here. Both searches answer the
 * listener on the main thread, with code 1000, from the fixed local list (LocalPlaces).
 * Geocoding finds the place or area centre whose full name (e.g. 浙江省杭州市拱墅区) is the most
 * specific one the address contains, or else the least specific one that contains the address,
 * within the query's city; an unknown address gives an empty list. Reverse geocoding answers
 * with its query.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LocalPlaces;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    /** Coordinates in Amap's own system. */
    public static final String AMAP = "autonavi";
    /** Result code of a search that worked. */
    private static final int CODE_SUCCESS = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener mListener;

    /**
     * The context is ignored in this stub, whereas Amap's search needs it to reach its online
     * service.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.mListener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        // The lookup runs at once on the calling thread and only the answer is posted, whereas
        // Amap's search runs on a background thread.
        final GeocodeResult result = new GeocodeResult(geocode(query));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGeocodeSearched(result, CODE_SUCCESS);
                }
            }
        });
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(query);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRegeocodeSearched(result, CODE_SUCCESS);
                }
            }
        });
    }

    private static List<GeocodeAddress> geocode(GeocodeQuery query) {
        List<GeocodeAddress> addresses = new ArrayList<>();
        String name = query.getLocationName() == null ? "" : query.getLocationName().trim();
        if (name.isEmpty()) {
            return addresses;
        }
        String city = query.getCity() == null ? "" : query.getCity().trim();
        LocalPlaces.Place contained = null;
        LocalPlaces.Place containing = null;
        for (LocalPlaces.Place place : LocalPlaces.all()) {
            String fullName = place.fullName();
            if (!city.isEmpty() && !fullName.contains(city)) {
                continue;
            }
            if (name.contains(fullName) || name.contains(place.name)) {
                if (contained == null || fullName.length() > contained.fullName().length()) {
                    contained = place;
                }
            } else if (fullName.contains(name)) {
                if (containing == null || fullName.length() < containing.fullName().length()) {
                    containing = place;
                }
            }
        }
        LocalPlaces.Place match = contained != null ? contained : containing;
        if (match != null) {
            addresses.add(new GeocodeAddress(match.point()));
        }
        return addresses;
    }

    public interface OnGeocodeSearchListener {

        /**
         * @param rCode 1000 when the search worked
         */
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        /**
         * @param rCode 1000 when the search worked
         */
        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
