/*
 * Holds one order in detail: price parts, shop, ordered items, order and status codes, delivery
 * mode, timestamps, contact, and the delivery address and rider when present. Almost every field
 * has a getter only; just balance_discounts_price, shop_info and goods_list can be set from code,
 * so the rest keep whatever the object was filled with. Codes and amounts are text, so compare
 * them with equals, as in "8".equals(getStatus()), and parse them before arithmetic.
 */
package com.dorvefen.reader.data.entity.main.order;

import java.util.List;

/**
 * One order in detail (user/my_order/detail). The refund screen receives it as JSON under the key
 * orderDetailBean. Times are in seconds, as text; "0" is a step not reached.
 */
public class OrderDetailBean {

    /** Paid, or to pay, after the balance discount. */
    private String balance_discounts_price;
    private ShopInfoBean shop_info;
    private List<GoodsListBean> goods_list;
    /**
     * order_id and order_sn are two separate values, and nothing here links one to the other, so
     * keep them apart when passing an order on.
     */
    private String order_id;
    private String order_sn;
    /** 0 unpaid, 1 waiting for the shop, 2 shop accepted, 3 rider accepted, 4 rider at the shop,
     * 5 rider took the food, 6 delivered, 7 finished, 8 cancelled. */
    private String status;
    private String status_name;
    /** 0 none, 1 refund asked, 2 refunded. */
    private String cancel_status;
    /** 0 delivery, 1 pick-up. */
    private String deli_type;
    /** 2 rider, 3 the shop delivers, 0 pick-up. */
    private String deli_pattern;
    /**
     * createtime and paytime are seconds as text, while java.util.Date takes milliseconds, so use
     * new Date(Long.parseLong(createtime) * 1000L); for example, "60" gives one minute after the
     * epoch.
     */
    private String createtime;
    private String paytime;
    /** Seconds left to pay an unpaid order. */
    private String expire_time;
    /** Wanted delivery or pick-up time; "0" is as soon as possible. */
    private String expect_time;
    /**
     * This is also seconds as text; a "0" here must not be formatted as a date, because it would
     * show the epoch.
     */
    private String rider_expect_time;
    /**
     * take_meal_num and table_number are shown as given without parsing, and either one can be
     * null because nothing here fills a default.
     */
    private String take_meal_num;
    private String table_number;
    private String user_tel;
    private String desc;
    /** "1" once reviewed. */
    private String is_comment;
    /**
     * The price parts are text amounts kept as given; nothing here checks that they add up, so
     * show each value as received rather than computing a total from them.
     */
    private String pack_num;
    private String pack_price;
    private String deli_price;
    private String shop_discounts;
    private String plat_coupon_price;
    private String shop_coupon_price;
    private String total_discounts;
    private String total_price;
    private String real_price;
    /** Null for pick-up. */
    private AddressBean address;
    /** Null until a rider takes the order. */
    private RiderInfoBean rider_info;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getCancel_status() {
        return cancel_status;
    }

    public String getDeli_type() {
        return deli_type;
    }

    public String getDeli_pattern() {
        return deli_pattern;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getPaytime() {
        return paytime;
    }

    /**
     * To show the time as minutes and seconds, parse it and split by 60; for example, "90" gives 1
     * minute 30 seconds.
     */
    public String getExpire_time() {
        return expire_time;
    }

    public String getExpect_time() {
        return expect_time;
    }

    public String getRider_expect_time() {
        return rider_expect_time;
    }

    public String getTake_meal_num() {
        return take_meal_num;
    }

    public String getTable_number() {
        return table_number;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public String getDesc() {
        return desc;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public String getPack_num() {
        return pack_num;
    }

    public String getPack_price() {
        return pack_price;
    }

    public String getDeli_price() {
        return deli_price;
    }

    public String getShop_discounts() {
        return shop_discounts;
    }

    public String getPlat_coupon_price() {
        return plat_coupon_price;
    }

    public String getShop_coupon_price() {
        return shop_coupon_price;
    }

    public String getTotal_discounts() {
        return total_discounts;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getReal_price() {
        return real_price;
    }

    /**
     * Returns the field as it is, so for a pick-up order getAddress().getName() throws
     * NullPointerException; test for null first.
     */
    public AddressBean getAddress() {
        return address;
    }

    /**
     * The same null rule as getAddress applies: test for null before reading the rider's name or
     * phone.
     */
    public RiderInfoBean getRider_info() {
        return rider_info;
    }

    public String getBalance_discounts_price() {
        return balance_discounts_price;
    }

    public void setBalance_discounts_price(String balance_discounts_price) {
        this.balance_discounts_price = balance_discounts_price;
    }

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopInfoBean shop_info) {
        this.shop_info = shop_info;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * Only name and service_tel have setters here, while id, logo, address and the coordinates are
     * read-only; longitude and latitude are text and need Double.parseDouble before any map use.
     */
    public static class ShopInfoBean {

        private String name;
        private String service_tel;
        private String id;
        private String logo;
        private String address;
        private String longitude;
        private String latitude;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getAddress() {
            return address;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getService_tel() {
            return service_tel;
        }

        public void setService_tel(String service_tel) {
            this.service_tel = service_tel;
        }
    }

    /**
     * One ordered item; price is the unit price.
     */
    public static class GoodsListBean {

        /**
         * A line total is price times nums, and both are text; for example, price "12.50" and nums
         * "2" give new BigDecimal("12.50").multiply(new BigDecimal("2")), which is 25.00.
         */
        private String name;
        private String nums;
        private String price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * Where a delivery goes.
     */
    public static class AddressBean {

        /**
         * Getters only, so an address can be read but not built or changed from code; the
         * coordinates are text, as in ShopInfoBean.
         */
        private String name;
        private String mobile;
        private String address;
        private String longitude;
        private String latitude;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }
    }

    /**
     * The rider who took the order.
     */
    public static class RiderInfoBean {

        /**
         * Getters only, so these values come only from how the object was filled.
         */
        private String id;
        private String realname;
        private String mobile;

        public String getId() {
            return id;
        }

        public String getRealname() {
            return realname;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
