/*
 * Holds what the confirm screen needs to price and schedule one order: the shop, the ordered
 * lines, fee totals, delivery patterns, the time window and the default address. Amounts are
 * doubles and come ready-made per order (product_price, pack_price), per pattern (deli_price) and
 * per line (price, pack_price). The time slots combine ShopDeliveryInfoBean with
 * ShopInfoBean.make_time and the chosen pattern's deli_time.
 */
package com.dorvefen.reader.data.entity.main.home;

import java.util.List;

/**
 * The order being confirmed (user/order/orderConfirm): shop, goods, fees, delivery patterns, time
 * window and the default address.
 */
public class OrderConfirmBean {
    /**
     * Null when the response has no shop_info key, and then make_time is not available for the
     * first slot.
     */
    private ShopInfoBean shop_info;
    private ShopDeliveryInfoBean shop_delivery_info;
    private ShopPrefInfoBean shop_pref_info;
    /** The user's default delivery address. */
    private AddressBean address;
    /**
     * Each entry carries its own buy_num, so the goods amount of a line is price times buy_num: 2
     * at 12.5 gives 25.0.
     */
    private List<GoodsListBean> goods_list;
    /** Delivery patterns; the first is the default. */
    private List<DeliPatternArrBean> deli_pattern_arr;
    /** Goods total. */
    private double product_price;
    /** Packing total. */
    private double pack_price;
    /** Order scene, passed on to the coupon screens. */
    private String scene;
    /** The user's phone, shown for self pick-up. */
    private String user_tel;

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopInfoBean shop_info) {
        this.shop_info = shop_info;
    }

    public ShopDeliveryInfoBean getShop_delivery_info() {
        return shop_delivery_info;
    }

    public void setShop_delivery_info(ShopDeliveryInfoBean shop_delivery_info) {
        this.shop_delivery_info = shop_delivery_info;
    }

    public ShopPrefInfoBean getShop_pref_info() {
        return shop_pref_info;
    }

    public void setShop_pref_info(ShopPrefInfoBean shop_pref_info) {
        this.shop_pref_info = shop_pref_info;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * The first element is the default, so an empty list has no default and get(0) would throw
     * IndexOutOfBoundsException.
     */
    public List<DeliPatternArrBean> getDeli_pattern_arr() {
        return deli_pattern_arr;
    }

    public void setDeli_pattern_arr(List<DeliPatternArrBean> deli_pattern_arr) {
        this.deli_pattern_arr = deli_pattern_arr;
    }

    /**
     * A double, so sums can show binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
     * Format the value before showing it.
     */
    public double getProduct_price() {
        return product_price;
    }

    public void setProduct_price(double product_price) {
        this.product_price = product_price;
    }

    public double getPack_price() {
        return pack_price;
    }

    public void setPack_price(double pack_price) {
        this.pack_price = pack_price;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    /**
     * The shop.
     */
    public static class ShopInfoBean {
        private String name;
        private String address;
        /**
         * Coordinates are kept as text, and parsing them throws on null or empty input.
         */
        private String longitude;
        private String latitude;
        /** Time the shop needs to prepare an order. */
        private long make_time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        /**
         * Added to shop_starttime to get the first slot, so it is in the same unit as the values
         * of the delivery window.
         */
        public long getMake_time() {
            return make_time;
        }

        public void setMake_time(long make_time) {
            this.make_time = make_time;
        }
    }

    /**
     * The time window offered: the first slot is shop_starttime + make_time (+ the pattern's
     * deli_time for delivery), then one slot every differ until shop_endtime.
     */
    public static class ShopDeliveryInfoBean {
        /**
         * Worked example with made-up values: start 1000, make_time 600 and a pattern deli_time of
         * 1800 give a first slot of 3400. With differ 900 the next slots are 4300, 5200 and on up
         * to shop_endtime. For self pick-up deli_time is left out, so the first slot is 1600.
         */
        private long shop_starttime;
        private long shop_endtime;
        /** Step between two time slots. */
        private long differ;

        public long getShop_starttime() {
            return shop_starttime;
        }

        public void setShop_starttime(long shop_starttime) {
            this.shop_starttime = shop_starttime;
        }

        public long getShop_endtime() {
            return shop_endtime;
        }

        public void setShop_endtime(long shop_endtime) {
            this.shop_endtime = shop_endtime;
        }

        public long getDiffer() {
            return differ;
        }

        public void setDiffer(long differ) {
            this.differ = differ;
        }
    }

    /**
     * The shop's full-reduction offer; price 0 means none.
     */
    public static class ShopPrefInfoBean {
        /**
         * The field and the getter give the same value. A missing key also yields 0, which reads
         * as no offer.
         */
        public double price;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }

    /**
     * The default address; copied into an AddressManageBean.RowsBean.
     */
    public static class AddressBean {
        /**
         * Address id as text. The whole AddressBean is null when the response has no address key.
         */
        private String id;
        private String address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * One ordered item.
     */
    public static class GoodsListBean {
        private String name;
        /**
         * The quantity multiplies both price and pack_price: buy_num 2 with a pack_price of 1.5
         * gives 3.0 of packing.
         */
        private int buy_num;
        /** Unit price. */
        private double price;
        /** Packing fee per unit. */
        private double pack_price;
        /** Chosen spec text; empty when the item has no spec. */
        private String norm_value;
        /** 1 for a set meal; its content lists the dishes. */
        private int is_package;
        /**
         * Lists the dish names only when is_package is 1. For other items it can be null or empty,
         * so check is_package first.
         */
        private List<String> content;
        /** 1 when the item is discounted. */
        private int is_discount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(int buy_num) {
            this.buy_num = buy_num;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPack_price() {
            return pack_price;
        }

        public void setPack_price(double pack_price) {
            this.pack_price = pack_price;
        }

        /**
         * Test for null as well as empty before adding it to the item's name.
         */
        public String getNorm_value() {
            return norm_value;
        }

        public void setNorm_value(String norm_value) {
            this.norm_value = norm_value;
        }

        public int getIs_package() {
            return is_package;
        }

        public void setIs_package(int is_package) {
            this.is_package = is_package;
        }

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }

        /**
         * An int here, whereas ShopDetailBean categories carry is_discount as the text "1", so
         * each is compared in its own way.
         */
        public int getIs_discount() {
            return is_discount;
        }

        public void setIs_discount(int is_discount) {
            this.is_discount = is_discount;
        }
    }

    /**
     * One delivery pattern.
     */
    public static class DeliPatternArrBean {
        private String id;
        private String name;
        /** Delivery fee. */
        private double deli_price;
        /** Delivery time added to the first slot. */
        private long deli_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The fee of this pattern only. Switching patterns swaps this fee, for example from 3.0 to
         * 0.0, while product_price and pack_price stay the same.
         */
        public double getDeli_price() {
            return deli_price;
        }

        public void setDeli_price(double deli_price) {
            this.deli_price = deli_price;
        }

        public long getDeli_time() {
            return deli_time;
        }

        public void setDeli_time(long deli_time) {
            this.deli_time = deli_time;
        }
    }
}
