/*
 * Maps the home page response onto one object. Each list field holds one section of the screen,
 * msg_num feeds the unread count and shop_list wraps the first page of shops. The nested classes
 * give the shape of the elements in those lists. GrantCoupons is also used by other responses, so
 * a change to its fields changes them as well. A list stays null when the server leaves its key
 * out, while the primitive msg_num falls back to 0.
 */
package com.dorvefen.reader.data.entity.main.home;

import java.util.List;

/**
 * The home page (public/home/index): banners, shop categories, choice activities, granted coupons,
 * unread message count and the first page of nearby shops.
 */
public class HomeIndexBean {
    /**
     * Null when the key is missing, so a check for empty alone is not enough.
     */
    private List<BannerBean> banner;
    private List<ShopCatBean> shop_cat;
    private List<ChoiceBean> choice;
    /** Coupons just granted to the user, shown in CouponSendDialog. */
    private List<GrantCoupons> grant_coupons;
    /** Unread messages. */
    private int msg_num;
    /**
     * A wrapper object rather than a bare list, so the shops sit one level down at shop_list.rows,
     * and either level can be null.
     */
    private ShopListBean shop_list;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<ShopCatBean> getShop_cat() {
        return shop_cat;
    }

    public void setShop_cat(List<ShopCatBean> shop_cat) {
        this.shop_cat = shop_cat;
    }

    public List<ChoiceBean> getChoice() {
        return choice;
    }

    public void setChoice(List<ChoiceBean> choice) {
        this.choice = choice;
    }

    public List<GrantCoupons> getGrant_coupons() {
        return grant_coupons;
    }

    public void setGrant_coupons(List<GrantCoupons> grant_coupons) {
        this.grant_coupons = grant_coupons;
    }

    /**
     * A missing key and a count of zero both give 0 here, because the field is a primitive.
     */
    public int getMsg_num() {
        return msg_num;
    }

    public void setMsg_num(int msg_num) {
        this.msg_num = msg_num;
    }

    public ShopListBean getShop_list() {
        return shop_list;
    }

    public void setShop_list(ShopListBean shop_list) {
        this.shop_list = shop_list;
    }

    /**
     * One banner. HomeFrgment passes it to HomeBannerListActivity as JSON under "bannerBean".
     */
    public static class BannerBean {
        /** Image URL. */
        private String picurl;
        /** Id the banner's shop list is asked with; empty when the banner opens nothing. */
        private String shop_id;

        /**
         * picurl and shop_id are also the keys of the JSON the banner is passed on as, so renaming
         * either field breaks reading it back on the receiving screen.
         */
        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        /**
         * Returns the text as sent. An empty value marks a banner that opens nothing, so a null
         * check alone does not tell whether the banner leads to a shop.
         */
        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }
    }

    /**
     * One shop category of the home menu grid; a tap opens SortTypeShopActivity with its id as
     * "cat_id".
     */
    public static class ShopCatBean {
        /**
         * Kept as text and passed on unchanged, with no conversion to a number.
         */
        private String id;
        private String name;
        /** Icon URL. */
        private String icon;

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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * One choice activity; its id and name open HuoDongActivity.
     */
    public static class ChoiceBean {
        private String id;
        private String name;
        /** Image URL. */
        private String image;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * A coupon granted to the user, shown by CouponSendDialog. Also the element type of the
     * grant_coupons of UserInfo and PayOrderSuccessBean.
     */
    public static class GrantCoupons {
        private String name;
        /** Face value, as text. */
        private String price;
        /** Minimum order; 0 means no minimum. */
        private int full_price;
        /** Server timestamp. */
        private long start_time;
        /** Server timestamp. */
        private long end_time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Text, unlike the int full_price. A price of "5" with full_price 30 reads as 5 off an
         * order of at least 30, but comparing the two needs price to be parsed first.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * A missing key also gives 0, which then reads as a coupon with no minimum.
         */
        public int getFull_price() {
            return full_price;
        }

        public void setFull_price(int full_price) {
            this.full_price = full_price;
        }

        /**
         * Held as long so that large timestamp values fit. A missing key gives 0.
         */
        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }
    }

    /**
     * A page of shops.
     */
    public static class ShopListBean {
        /**
         * Null when the page has no rows key, and each row describes one shop.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One shop in a list. Flags arrive as text ("0"/"1") except is_work.
         */
        public static class RowsBean {
            /**
             * Shop id as text. The numeric-looking fields after it are also text, so sorting or
             * adding them needs parsing, which throws on null or non-numeric input.
             */
            private String id;
            private String name;
            /** Logo URL. */
            private String logo;
            /** Stars, as text. */
            private String score;
            /** Monthly sales. */
            private String sale_num;
            /** Minimum order for delivery. */
            private String deli_price_start;
            /** Delivery fee. */
            private String deli_price;
            /** Average price per person. */
            private String avg_price;
            /** Delivery time in minutes. */
            private String deli_time;
            /** Distance in km. */
            private String distance;
            /** Has a full-reduction offer. */
            private String is_pref;
            /** Hands out coupons. */
            private String is_coupons;
            /** Offers dine-in. */
            private String is_eat;
            /** Offers self pick-up. */
            private String is_take;
            /** Delivers. */
            private String is_deli;
            /** 0 when the shop is closed. */
            private int is_work;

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

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public String getDeli_price_start() {
                return deli_price_start;
            }

            public void setDeli_price_start(String deli_price_start) {
                this.deli_price_start = deli_price_start;
            }

            public String getDeli_price() {
                return deli_price;
            }

            public void setDeli_price(String deli_price) {
                this.deli_price = deli_price;
            }

            public String getAvg_price() {
                return avg_price;
            }

            public void setAvg_price(String avg_price) {
                this.avg_price = avg_price;
            }

            public String getDeli_time() {
                return deli_time;
            }

            public void setDeli_time(String deli_time) {
                this.deli_time = deli_time;
            }

            /**
             * Kept as the text that was sent: Double.parseDouble of "1.2" gives 1.2, but an empty
             * value throws NumberFormatException.
             */
            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            /**
             * Returns "0" or "1" as text. Compare it with equals rather than ==, and call equals
             * on the literal so that a null flag gives false instead of throwing.
             */
            public String getIs_pref() {
                return is_pref;
            }

            public void setIs_pref(String is_pref) {
                this.is_pref = is_pref;
            }

            public String getIs_coupons() {
                return is_coupons;
            }

            public void setIs_coupons(String is_coupons) {
                this.is_coupons = is_coupons;
            }

            public String getIs_eat() {
                return is_eat;
            }

            public void setIs_eat(String is_eat) {
                this.is_eat = is_eat;
            }

            public String getIs_take() {
                return is_take;
            }

            public void setIs_take(String is_take) {
                this.is_take = is_take;
            }

            public String getIs_deli() {
                return is_deli;
            }

            public void setIs_deli(String is_deli) {
                this.is_deli = is_deli;
            }

            /**
             * An int unlike the other flags, so a missing key gives 0 and the shop then reads as
             * closed.
             */
            public int getIs_work() {
                return is_work;
            }

            public void setIs_work(int is_work) {
                this.is_work = is_work;
            }
        }
    }
}
