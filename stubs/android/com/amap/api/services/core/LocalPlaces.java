/*
 * Not an Amap class: the fixed local list of places that the stand-in PoiSearch and GeocodeSearch
 * answer from, in place of Amap's remote search service. It holds some places around the
 * location stand-in's fixed position (Wulin Square, Gongshu District, Hangzhou) and the centres
 * of the areas they lie in. Coordinates are approximate.
 */
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocalPlaces {

    /** A named point: a place (with a category) or the centre of an area (category null). */
    public static final class Place {

        public final String name;
        /** Top-level category such as 购物服务; null for an area centre. */
        public final String category;
        public final String province;
        public final String city;
        public final String district;
        /** Street address; empty for an area centre. */
        public final String address;
        public final double latitude;
        public final double longitude;

        Place(String name, String category, String province, String city, String district,
              String address, double latitude, double longitude) {
            this.name = name;
            this.category = category;
            this.province = province;
            this.city = city;
            this.district = district;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /**
         * @return province, city, district and (for a place) name run together, e.g.
         * 浙江省杭州市拱墅区武林广场
         */
        public String fullName() {
            return category == null ? province + city + district : province + city + district + name;
        }

        public LatLonPoint point() {
            return new LatLonPoint(latitude, longitude);
        }

        public PoiItem toPoiItem() {
            return new PoiItem(point(), name, address);
        }
    }

    private static final String ZJ = "浙江省";
    private static final String HZ = "杭州市";

    private static final List<Place> PLACES;

    static {
        List<Place> places = new ArrayList<>();
        places.add(new Place(ZJ, null, ZJ, "", "", "", 30.266, 120.153));
        places.add(new Place(HZ, null, ZJ, HZ, "", "", 30.274, 120.155));
        places.add(new Place("拱墅区", null, ZJ, HZ, "拱墅区", "", 30.319, 120.142));
        places.add(new Place("西湖区", null, ZJ, HZ, "西湖区", "", 30.260, 120.130));
        places.add(new Place("上城区", null, ZJ, HZ, "上城区", "", 30.242, 120.169));
        places.add(new Place("滨江区", null, ZJ, HZ, "滨江区", "", 30.208, 120.212));

        places.add(new Place("武林广场", "风景名胜", ZJ, HZ, "拱墅区", "延安路与体育场路交叉口", 30.271848, 120.164127));
        places.add(new Place("武林广场(地铁站)", "交通设施服务", ZJ, HZ, "拱墅区", "地铁1号线;地铁3号线", 30.2706, 120.1640));
        places.add(new Place("杭州大厦", "购物服务", ZJ, HZ, "拱墅区", "武林广场1号", 30.2741, 120.1628));
        places.add(new Place("武林银泰", "购物服务", ZJ, HZ, "拱墅区", "延安路530号", 30.2714, 120.1656));
        places.add(new Place("杭州百货大楼", "购物服务", ZJ, HZ, "拱墅区", "延安路546号", 30.2727, 120.1661));
        places.add(new Place("浙江展览馆", "科教文化服务", ZJ, HZ, "拱墅区", "武林广场北侧", 30.2736, 120.1644));
        places.add(new Place("杭州剧院", "科教文化服务", ZJ, HZ, "拱墅区", "武林广场29号", 30.2711, 120.1633));
        places.add(new Place("武林夜市", "餐饮服务", ZJ, HZ, "拱墅区", "武林路与体育场路交叉口", 30.2702, 120.1612));
        places.add(new Place("体育场路美食街", "餐饮服务", ZJ, HZ, "拱墅区", "体育场路", 30.2698, 120.1683));
        places.add(new Place("武林门码头", "交通设施服务", ZJ, HZ, "拱墅区", "环城北路", 30.2772, 120.1606));
        places.add(new Place("西湖文化广场", "风景名胜", ZJ, HZ, "拱墅区", "中山北路", 30.2788, 120.1683));
        places.add(new Place("武林门新村", "商务住宅", ZJ, HZ, "拱墅区", "武林门", 30.2760, 120.1590));
        places.add(new Place("延安路便民服务中心", "生活服务", ZJ, HZ, "拱墅区", "延安路", 30.2690, 120.1650));
        places.add(new Place("中国银行(延安路支行)", "金融保险服务", ZJ, HZ, "拱墅区", "延安路", 30.2695, 120.1648));
        places.add(new Place("断桥残雪", "风景名胜", ZJ, HZ, "西湖区", "北山街", 30.2590, 120.1515));
        PLACES = Collections.unmodifiableList(places);
    }

    private LocalPlaces() {
    }

    public static List<Place> all() {
        return PLACES;
    }

    /**
     * @return great-circle distance in metres
     */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
