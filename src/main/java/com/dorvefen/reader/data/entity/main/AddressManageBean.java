/*
 * Carries one page of addresses as a list of rows, and each row is also the unit screens exchange
 * as JSON, so its field names must stay in step with that JSON. The page has no total or page
 * number of its own, so the list alone tells the caller what came back. Text fields stay Strings,
 * including the sex and tag codes, while the coordinates are primitive doubles.
 */
package com.dorvefen.reader.data.entity.main;

import java.util.List;

/**
 * One page of the user's delivery addresses (public/address/index).
 */
public class AddressManageBean {
    /**
     * Has no initial value, so it stays null until set or mapped and callers must check it before
     * iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One address. Screens pass it to each other as JSON (the "address" extra), so these names are
     * also the keys of that JSON.
     */
    public static class RowsBean {
        /**
         * Server id of the address, kept as text.
         */
        private String id;
        /** Receiver's name. */
        private String name;
        /** "1" Mr, "2" Ms. */
        private String sex;
        private String mobile;
        /**
         * Province, city and area names are separate fields, and each stays null if the JSON lacks
         * it.
         */
        private String province_name;
        private String city_name;
        private String area_name;
        /** District name used for the position entity. */
        private String area;
        /** The picked place (street, building). */
        private String address;
        /** Door number typed by the user. */
        private String house_number;
        /** "1" home, "2" company, "3" school; null for none. */
        private String tag_id;
        /**
         * Primitive doubles default to 0.0, so a row without coordinates reads as 0, 0 rather than
         * as missing.
         */
        private double longitude;
        private double latitude;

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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getHouse_number() {
            return house_number;
        }

        public void setHouse_number(String house_number) {
            this.house_number = house_number;
        }

        /**
         * May return null when no tag is set, so a test written as "1".equals(getTag_id()) avoids
         * calling a method on null.
         */
        public String getTag_id() {
            return tag_id;
        }

        public void setTag_id(String tag_id) {
            this.tag_id = tag_id;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }
    }
}
