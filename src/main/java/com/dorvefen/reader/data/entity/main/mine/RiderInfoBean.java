/*
 * Holds a submitted rider application as six text values, each with a getter and a setter and no
 * checks, so any value never set reads as null. CommentInfoBean and OrderDetailBean each nest a
 * class with this same simple name, so import this one by its full package name.
 */
package com.dorvefen.reader.data.entity.main.mine;

/**
 * The rider application as submitted: name, phone and image URLs.
 */
public class RiderInfoBean {

    private String name;
    private String mobile;
    /**
     * The three identity images sit in separate numbered fields, not in a list, so code that shows
     * them reads each getter in turn.
     */
    private String id_img_1;
    private String id_img_2;
    private String id_img_3;
    private String health_img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getId_img_1() {
        return id_img_1;
    }

    public void setId_img_1(String id_img_1) {
        this.id_img_1 = id_img_1;
    }

    public String getId_img_2() {
        return id_img_2;
    }

    public void setId_img_2(String id_img_2) {
        this.id_img_2 = id_img_2;
    }

    public String getId_img_3() {
        return id_img_3;
    }

    public void setId_img_3(String id_img_3) {
        this.id_img_3 = id_img_3;
    }

    public String getHealth_img() {
        return health_img;
    }

    public void setHealth_img(String health_img) {
        this.health_img = health_img;
    }
}
