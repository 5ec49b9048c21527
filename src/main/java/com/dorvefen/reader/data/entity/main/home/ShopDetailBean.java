/*
 * Holds one take-out shop as the shop screen receives it: header data, service flags and a menu of
 * categories, each with dishes that may have spec groups and a sku price map. Categories, dishes
 * and spec values also carry fields that the app sets itself (ischoose, carcount, parcount and the
 * par* copies). The same objects therefore serve as list rows, as selection state and as cart
 * entries. The three menu levels implement Serializable with a fixed serialVersionUID so that a
 * dish can be written out together with its spec groups. The shop itself and WorkTimeBean do not
 * implement Serializable.
 */
package com.dorvefen.reader.data.entity.main.home;

import java.io.Serializable;
import java.util.List;

/**
 * A take-out shop with its goods (public/shop/detail). Not the answer module's ShopDetailBean.
 */
public class ShopDetailBean {
    private String name;
    /** Logo URL for the shop header. */
    private String logo;
    private String address;
    /**
     * Coordinates as text, as sent; parse them before doing any arithmetic.
     */
    private String longitude;
    private String latitude;
    private String service_tel;
    /** Shop picture URL. */
    private String shop_img_1;
    /** Shop picture URL. */
    private String shop_img_2;
    /** Licence picture URL. */
    private String lincense_1;
    /** Licence picture URL. */
    private String lincense_2;
    /** "1" when the shop delivers itself, else the platform does. */
    private String deli_expert;
    /** "1" when self pick-up is offered. */
    private String is_take;
    /** "1" when dine-in is offered. */
    private String is_eat;
    /** 0 when the shop is closed. */
    private int is_work;
    /** 0 when the user is out of the delivery range. */
    private int deli_range;
    /** 1 when the user follows the shop. */
    private int is_follow;
    /**
     * A list of wrappers, each holding its hours as a JSON string rather than as parsed objects.
     */
    private List<WorkTimeBean> work_time;
    /**
     * Null when the key is missing. Each category carries its dishes in goods_list.
     */
    private List<CatListBean> cat_list;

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

    public String getService_tel() {
        return service_tel;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public String getShop_img_1() {
        return shop_img_1;
    }

    public void setShop_img_1(String shop_img_1) {
        this.shop_img_1 = shop_img_1;
    }

    public String getShop_img_2() {
        return shop_img_2;
    }

    public void setShop_img_2(String shop_img_2) {
        this.shop_img_2 = shop_img_2;
    }

    public String getLincense_1() {
        return lincense_1;
    }

    public void setLincense_1(String lincense_1) {
        this.lincense_1 = lincense_1;
    }

    public String getLincense_2() {
        return lincense_2;
    }

    public void setLincense_2(String lincense_2) {
        this.lincense_2 = lincense_2;
    }

    /**
     * Any value other than "1", null included, means platform delivery, so test it with
     * "1".equals(deli_expert).
     */
    public String getDeli_expert() {
        return deli_expert;
    }

    public void setDeli_expert(String deli_expert) {
        this.deli_expert = deli_expert;
    }

    /**
     * A text flag, and "1".equals(is_take) stays false when it is null.
     */
    public String getIs_take() {
        return is_take;
    }

    public void setIs_take(String is_take) {
        this.is_take = is_take;
    }

    public String getIs_eat() {
        return is_eat;
    }

    public void setIs_eat(String is_eat) {
        this.is_eat = is_eat;
    }

    /**
     * A primitive, so a missing key yields 0 and the shop reads as closed.
     */
    public int getIs_work() {
        return is_work;
    }

    public void setIs_work(int is_work) {
        this.is_work = is_work;
    }

    /**
     * Same default: a missing key gives 0, which reads as out of range.
     */
    public int getDeli_range() {
        return deli_range;
    }

    public void setDeli_range(int deli_range) {
        this.deli_range = deli_range;
    }

    /**
     * Holds the value from loading time. Changing it through the setter does not reach the server.
     */
    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public List<WorkTimeBean> getWork_time() {
        return work_time;
    }

    public void setWork_time(List<WorkTimeBean> work_time) {
        this.work_time = work_time;
    }

    public List<CatListBean> getCat_list() {
        return cat_list;
    }

    public void setCat_list(List<CatListBean> cat_list) {
        this.cat_list = cat_list;
    }

    /**
     * Opening hours.
     */
    public static class WorkTimeBean {
        /** A JSON array of ShopDetailTimeBean, as text; empty when not set. */
        private String shop_time;

        /**
         * Needs a second JSON parse to become ShopDetailTimeBean items, so check for null or empty
         * before parsing it.
         */
        public String getShop_time() {
            return shop_time;
        }

        public void setShop_time(String shop_time) {
            this.shop_time = shop_time;
        }
    }

    /**
     * One goods category of the shop.
     */
    public static class CatListBean implements Serializable {
        /**
         * Fixed at 1 so that serialized categories stay readable after compatible field changes.
         * Every object reached from here must also be Serializable, or writing fails with
         * NotSerializableException.
         */
        private static final long serialVersionUID = 1L;

        private String id;
        private String name;
        /** "1" when the category is discounted. */
        private String is_discount;
        private List<GoodsListBean> goods_list;
        /** Local selection state, not sent by the server. */
        private boolean ischoose;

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
         * The text "1", unlike the int is_discount of OrderConfirmBean items. It is copied onto
         * each dish as paris_discount.
         */
        public String getIs_discount() {
            return is_discount;
        }

        public void setIs_discount(String is_discount) {
            this.is_discount = is_discount;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Always false right after parsing, because the server sends no such key. Only setIschoose
         * changes it.
         */
        public boolean isIschoose() {
            return ischoose;
        }

        public void setIschoose(boolean ischoose) {
            this.ischoose = ischoose;
        }

        /**
         * One dish of a category. The par* fields and carcount are kept by the app: the take-out
         * list stamps each dish with its category and counts, and the cart (App.listMap) holds
         * these items; ConfirmTakeFoodActivity gets the cart as JSON of this class.
         */
        public static class GoodsListBean implements Serializable {
            /**
             * Same rule as for the category: the sku object and the norm list must stay
             * serializable for a dish to be written out.
             */
            private static final long serialVersionUID = 1L;

            private String id;
            private String name;
            /** Image URL. */
            private String logo;
            /** Short description. */
            private String content;
            /** Unit price; SpecificationsDialog replaces it with the chosen sku's price. */
            private double price;
            /** List price shown struck through. */
            private String mark_price;
            /** Monthly sales. */
            private String sell_nums;
            /** Packing fee of one, charged on delivery and pick-up orders. */
            private double pack_price;
            /** 1 when the dish has spec groups (norm). */
            private int is_norm;
            /**
             * Null or empty when is_norm is 0. The ids of its values are the parts of each sku
             * key.
             */
            private List<NormBean> norm;
            /**
             * Price of each spec combination keyed by the joined value ids ("12_30"); Gson leaves
             * the JSON object as a LinkedTreeMap, which SpecificationsDialog reads.
             */
            private Object sku;
            /** How many of this entry are in the cart. */
            private int carcount;
            /** How many of this dish are in the cart, shown on the list. */
            private int parcount;
            /** Id of the category the dish is listed under. */
            private String parid;
            /** Name of that category. */
            private String parname;
            /** is_discount of that category. */
            private String paris_discount;
            /**
             * Kept by the app like the other par* fields, and false until it is set.
             */
            private boolean parischoose;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Once a spec is chosen this holds the sku price, so on that object it need not equal
             * the price the server sent.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            /**
             * Text, while price is a double, so comparing the two needs parsing.
             */
            public String getMark_price() {
                return mark_price;
            }

            public void setMark_price(String mark_price) {
                this.mark_price = mark_price;
            }

            public String getSell_nums() {
                return sell_nums;
            }

            public void setSell_nums(String sell_nums) {
                this.sell_nums = sell_nums;
            }

            /**
             * Charged per unit: 3 of a dish at a pack_price of 1.0 add 3.0 of packing.
             */
            public double getPack_price() {
                return pack_price;
            }

            public void setPack_price(double pack_price) {
                this.pack_price = pack_price;
            }

            /**
             * When it is 1, norm and sku hold the spec groups and their prices. When it is 0,
             * either can be null.
             */
            public int getIs_norm() {
                return is_norm;
            }

            public void setIs_norm(int is_norm) {
                this.is_norm = is_norm;
            }

            public List<NormBean> getNorm() {
                return norm;
            }

            public void setNorm(List<NormBean> norm) {
                this.norm = norm;
            }

            /**
             * Declared as Object, so it is read by casting to Map. A lookup with a key that no
             * combination has returns null, and the field itself is null when the dish has no sku
             * key.
             */
            public Object getSku() {
                return sku;
            }

            public void setSku(Object sku) {
                this.sku = sku;
            }

            /**
             * Counted per entry, whereas parcount is counted per dish. A dish held as 2 of one
             * spec and 1 of another gives entries with carcount 2 and 1, and a parcount of 3.
             */
            public int getCarcount() {
                return carcount;
            }

            public void setCarcount(int carcount) {
                this.carcount = carcount;
            }

            public int getParcount() {
                return parcount;
            }

            public void setParcount(int parcount) {
                this.parcount = parcount;
            }

            /**
             * Set by the app, not parsed, and null until the take-out list stamps the dish.
             */
            public String getParid() {
                return parid;
            }

            public void setParid(String parid) {
                this.parid = parid;
            }

            public String getParname() {
                return parname;
            }

            public void setParname(String parname) {
                this.parname = parname;
            }

            public String getParis_discount() {
                return paris_discount;
            }

            public void setParis_discount(String paris_discount) {
                this.paris_discount = paris_discount;
            }

            public boolean isParischoose() {
                return parischoose;
            }

            public void setParischoose(boolean parischoose) {
                this.parischoose = parischoose;
            }

            /**
             * One spec group of a dish, such as size or taste.
             */
            public static class NormBean implements Serializable {
                /**
                 * Needed because each dish holds a list of these and is serialized together with
                 * it.
                 */
                private static final long serialVersionUID = 1L;

                private String norm_name;
                private List<NormListBean> norm_list;

                public String getNorm_name() {
                    return norm_name;
                }

                public void setNorm_name(String norm_name) {
                    this.norm_name = norm_name;
                }

                public List<NormListBean> getNorm_list() {
                    return norm_list;
                }

                public void setNorm_list(List<NormListBean> norm_list) {
                    this.norm_list = norm_list;
                }

                /**
                 * One value of a spec group.
                 */
                public static class NormListBean implements Serializable {
                    private static final long serialVersionUID = 1L;

                    /** Joined with "_" across groups to form the sku key. */
                    private String id;
                    /** Text of the value. */
                    private String value;
                    /** Local selection state, not sent by the server. */
                    private boolean ischoose;

                    /**
                     * Forms part of a sku key: ids 5 and 8 from two groups give "5_8".
                     */
                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    /**
                     * A local mark for the chosen value. It is false after parsing, so nothing is
                     * preselected unless the app sets it.
                     */
                    public boolean isIschoose() {
                        return ischoose;
                    }

                    public void setIschoose(boolean ischoose) {
                        this.ischoose = ischoose;
                    }
                }
            }
        }
    }
}
