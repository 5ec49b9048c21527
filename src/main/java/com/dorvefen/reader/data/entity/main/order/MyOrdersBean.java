/*
 * Holds the orders tab: a list of shops bought from recently, each with an id, name, logo and buy
 * count, and a list object that carries the count of orders awaiting review together with the rows
 * of one order page. Each order row nests its shop and a list of shop discounts. Every value is
 * stored as given with no checks, so lists and nested objects are null when never set and must be
 * checked before use.
 */
package com.dorvefen.reader.data.entity.main.order;

import java.util.List;

/**
 * The orders tab: recently bought shops and one page of orders.
 */
public class MyOrdersBean {

    /**
     * The recent shops and the order page are separate fields, so each can be null independently
     * of the other.
     */
    private List<LatelyOrderBean> lately_order;
    private ListBean list;

    public List<LatelyOrderBean> getLately_order() {
        return lately_order;
    }

    public void setLately_order(List<LatelyOrderBean> lately_order) {
        this.lately_order = lately_order;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * A shop the user bought from recently.
     */
    public static class LatelyOrderBean {

        private String id;
        private String name;
        private String logo;
        /**
         * buy_count is text; parse it before sorting or summing, because as strings "9" sorts
         * after "10".
         */
        private String buy_count;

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

        public String getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(String buy_count) {
            this.buy_count = buy_count;
        }
    }

    /**
     * Orders awaiting a review, and the rows of the requested page.
     */
    public static class ListBean {

        /**
         * comment_order_num is text; parse it before testing for zero or showing it as a count,
         * and handle null before parsing.
         */
        private String comment_order_num;
        private List<RowsBean> rows;

        public String getComment_order_num() {
            return comment_order_num;
        }

        public void setComment_order_num(String comment_order_num) {
            this.comment_order_num = comment_order_num;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One order; status and cancel_status are numeric codes as text.
         */
        public static class RowsBean {

            private String id;
            /**
             * status and cancel_status are text, so compare them with equals, as in
             * "2".equals(status); == compares references and can be false for equal text.
             */
            private String status;
            /**
             * status_name is display text kept beside the code, so a screen can show it without
             * building its own lookup from status.
             */
            private String status_name;
            private String cancel_status;
            private String goods_name;
            private String total_num;
            /**
             * The order's price is carried only as this text value; nothing here parses or rounds
             * it.
             */
            private String balance_discounts_price;
            private ShopInfoBean shop_info;
            private List<ShopPrefListBean> shop_pref_list;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public String getCancel_status() {
                return cancel_status;
            }

            public void setCancel_status(String cancel_status) {
                this.cancel_status = cancel_status;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getTotal_num() {
                return total_num;
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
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

            public List<ShopPrefListBean> getShop_pref_list() {
                return shop_pref_list;
            }

            public void setShop_pref_list(List<ShopPrefListBean> shop_pref_list) {
                this.shop_pref_list = shop_pref_list;
            }

            /**
             * This is a different class from the ShopInfoBean classes in CommentInfoBean and
             * OrderDetailBean; it is reached as MyOrdersBean.ListBean.RowsBean.ShopInfoBean.
             */
            public static class ShopInfoBean {

                private String id;
                private String name;
                private String logo;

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
            }

            /**
             * A shop discount: price off when the order reaches least_price.
             */
            public static class ShopPrefListBean {

                /**
                 * Both values are text, so parse them before comparing with the order amount; for
                 * example, least_price "30" and price "5" apply to an order of 32 and bring it to
                 * 27, but do not apply to an order of 28.
                 */
                private String least_price;
                private String price;

                public String getLeast_price() {
                    return least_price;
                }

                public void setLeast_price(String least_price) {
                    this.least_price = least_price;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }
        }
    }
}
