/*
 * Holds what the order review screen needs: the rider's expected time, the shop's name and logo,
 * and the rider with tags. The tags nest two deep, as rider_info holds a list of groups and each
 * group holds its own list of tags, so one tag is reached by
 * getRider_info().getTags().get(i).getTags().get(j). Every level is stored as given and can be
 * null, so check each step.
 */
package com.dorvefen.reader.data.entity.main.order;

import java.util.List;

/**
 * What the order review screen shows: shop, rider and the rider's tag groups.
 */
public class CommentInfoBean {

    private String rider_expect_time;
    private ShopInfoBean shop_info;
    private RiderInfoBean rider_info;

    public String getRider_expect_time() {
        return rider_expect_time;
    }

    public void setRider_expect_time(String rider_expect_time) {
        this.rider_expect_time = rider_expect_time;
    }

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopInfoBean shop_info) {
        this.shop_info = shop_info;
    }

    public RiderInfoBean getRider_info() {
        return rider_info;
    }

    public void setRider_info(RiderInfoBean rider_info) {
        this.rider_info = rider_info;
    }

    /**
     * This is a different class from the ShopInfoBean classes nested in OrderDetailBean and
     * MyOrdersBean; write it as CommentInfoBean.ShopInfoBean when more than one of them is in use.
     */
    public static class ShopInfoBean {

        private String name;
        private String logo;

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
     * The rider; id is empty when the order had none.
     */
    public static class RiderInfoBean {

        /**
         * Test with id == null || id.isEmpty(); a null check alone misses the empty case.
         */
        private String id;
        private String realname;
        private String portrait;
        private List<TagsBeanX> tags;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public List<TagsBeanX> getTags() {
            return tags;
        }

        public void setTags(List<TagsBeanX> tags) {
            this.tags = tags;
        }
    }

    /**
     * A group of tags.
     */
    public static class TagsBeanX {

        private List<TagsBean> tags;

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        /**
         * One tag. ischoose is screen state, not part of the reply.
         */
        public static class TagsBean {

            private String id;
            private String title;
            /**
             * Starts false on every new object and changes only through setIschoose, so a fresh
             * reply shows no tag chosen; collecting the chosen tags means walking every group and
             * keeping those whose isIschoose() returns true.
             */
            private boolean ischoose;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isIschoose() {
                return ischoose;
            }

            public void setIschoose(boolean ischoose) {
                this.ischoose = ischoose;
            }
        }
    }
}
