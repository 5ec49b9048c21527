/*
 * Stand-in for Amap search's PoiSearch: no remote search here. searchPOIAsyn answers the listener
 * on the main thread, with code 1000, from the fixed local list (LocalPlaces): the places whose
 * name or address contains the keyword, whose category is one of the query's ("|"-separated),
 * whose province, city and district contain the query's city, and that lie within the bound;
 * paged by the query's page size and number (pages 0 and 1 are both the first).
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    /** Result code of a search that worked. */
    private static final int CODE_SUCCESS = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    /**
     * The context is ignored in this stub, whereas Amap's search needs it to reach its online
     * service.
     */
    public PoiSearch(Context context, Query query) {
        this.mQuery = query;
    }

    public void setBound(SearchBound bound) {
        this.mBound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.mListener = listener;
    }

    public void searchPOIAsyn() {
        // The search runs at once on the calling thread and only the answer is posted, whereas
        // Amap searches on a background thread.
        final PoiResult result = new PoiResult(mQuery, search());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPoiSearched(result, CODE_SUCCESS);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<LocalPlaces.Place> found = new ArrayList<>();
        for (LocalPlaces.Place place : LocalPlaces.all()) {
            if (place.category != null && matchesKeyword(place) && matchesCategory(place)
                    && matchesCity(place) && inBound(place)) {
                found.add(place);
            }
        }
        if (mBound != null && mBound.isDistanceSort()) {
            final LatLonPoint center = mBound.getCenter();
            Collections.sort(found, new Comparator<LocalPlaces.Place>() {
                @Override
                public int compare(LocalPlaces.Place a, LocalPlaces.Place b) {
                    return Double.compare(distanceTo(center, a), distanceTo(center, b));
                }
            });
        }
        int pageSize = Math.max(1, mQuery.getPageSize());
        int from = (Math.max(1, mQuery.getPageNum()) - 1) * pageSize;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < found.size() && i < from + pageSize; i++) {
            page.add(found.get(i).toPoiItem());
        }
        return page;
    }

    private boolean matchesKeyword(LocalPlaces.Place place) {
        String keyword = mQuery.getQueryString();
        return keyword == null || keyword.trim().isEmpty()
                || place.name.contains(keyword.trim()) || place.address.contains(keyword.trim());
    }

    private boolean matchesCategory(LocalPlaces.Place place) {
        String categories = mQuery.getCategory();
        if (categories == null || categories.trim().isEmpty()) {
            return true;
        }
        for (String category : categories.split("\\|")) {
            if (category.trim().equals(place.category)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesCity(LocalPlaces.Place place) {
        String city = mQuery.getCity();
        return city == null || city.trim().isEmpty()
                || (place.province + place.city + place.district).contains(city.trim());
    }

    private boolean inBound(LocalPlaces.Place place) {
        return mBound == null || mBound.getCenter() == null
                || distanceTo(mBound.getCenter(), place) <= mBound.getRange();
    }

    private static double distanceTo(LatLonPoint center, LocalPlaces.Place place) {
        return LocalPlaces.distance(center.getLatitude(), center.getLongitude(), place.latitude, place.longitude);
    }

    /** What to search for. */
    public static class Query {

        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * @param query    keyword in the name or address ("" for any)
         * @param category categories separated by "|" ("" for any)
         * @param city     city or district the place must lie in ("" for anywhere)
         */
        public Query(String query, String category, String city) {
            this.queryString = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * @param pageNum the page to return; 0 and 1 both mean the first
         */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    /** A circle the places must lie in. */
    public static class SearchBound {

        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        /**
         * @param radiusInMeters radius of the circle
         * @param isDistanceSort true: nearest places first
         */
        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }

    public interface OnPoiSearchListener {

        /**
         * @param rCode 1000 when the search worked
         */
        void onPoiSearched(PoiResult result, int rCode);

        /**
         * Never called in this stub, which has no searchPOIIdAsyn, whereas Amap calls it with the
         * answer to a search by POI id.
         */
        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
