package com.dorvefen.reader.data.entity.main.order;

import java.util.List;

/**
 * One order in detail, as far as the refund screen and the goods list use it.
 * The refund screen receives it as JSON under the key orderDetailBean.
 */
public class OrderDetailBean {

    private String balance_discounts_price;
    private ShopInfoBean shop_info;
    private List<GoodsListBean> goods_list;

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

    public static class ShopInfoBean {

        private String name;
        private String service_tel;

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
}
