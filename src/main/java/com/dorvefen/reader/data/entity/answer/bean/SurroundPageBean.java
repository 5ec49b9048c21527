/*
 * Gson-mapped nearby shop used as the element type of both SurroundBean's and RedPacketBean's shop
 * lists. Every field is text and null when its key is missing.
 */
package com.dorvefen.reader.data.entity.answer.bean;

/**
 * A nearby shop. distance, latitude, longitude and task_nums are numbers as text.
 */
public class SurroundPageBean {

    /**
     * area_name and city_name are display text only.
     */
    private String area_name;
    private String city_name;
    /**
     * Text; Double.parseDouble turns it into a number, and it throws on null or malformed input.
     */
    private String distance;
    private String id;
    /**
     * Latitude and longitude are text. Convert both before placing the shop on a map.
     */
    private String latitude;
    private String logo;
    private String longitude;
    private String name;
    /**
     * Text, so "0" and a missing key (null) differ, and numeric tests need parsing first.
     */
    private String task_nums;

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTask_nums() {
        return task_nums;
    }

    public void setTask_nums(String task_nums) {
        this.task_nums = task_nums;
    }
}
