/*
 * Holds one pushed reward offer from a shop: its coupon, reward, targeting by sex, age and
 * distance, counts, images and the questions attached to it. Fields keep the text they were given.
 * The getters for age, is_push, push_distance, sex, nums and stock convert that text to int
 * through ConverterUtil.getInteger on every call, while the other getters return strings or lists
 * untouched. The question list is available both as objects and, through getQuestionListJson, as
 * JSON text built on demand from the same list, so the two views cannot differ.
 */
package com.dorvefen.reader.data.entity.answer;

import com.dorvefen.reader.data.entity.answer.bean.ShopQuestListBean;
import com.dorvefen.reader.utils.GsonUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

import java.util.List;

public class PushDateilBean {


    /**
     * id : 29
     * shop_id : 324
     * coupon_id : 1
     * reward_price : 30
     * is_push : 0
     * push_distance : 5000
     * sex : 0
     * age : 21-26
     * nums : 1
     * stock : 1
     * status : 1
     * pay_status : 1
     * look_num : 0
     * create_time : 2018-06-14 02:00:09
     * coupon_name : 系统优惠券(无门槛)
     * question_num : 3
     */

    private String id;
    private String shop_id;
    private String logo;
    private String logo_show;
    private String coupon_id;
    private String reward_price;
    private String is_push;
    private String push_distance;
    private String sex;
    private String age;
    private String nums;
    private String stock;
    private String status;
    private String pay_status;
    private String look_num;
    private String create_time;
    private String coupon_name;
    /**
     * question_num is a separate string from question_list, and nothing here keeps it equal to the
     * list's size.
     */
    private String question_num;
    private String validity_time;
    private String participants_nums;
    private String receive_num;
    private String title;
    /**
     * getQuestionListJson serializes this same list, so any edit to it shows up in the next JSON
     * produced.
     */
    private List<ShopQuestListBean> question_list;
    /**
     * images is a single string while show_images below is a list; no code here converts between
     * them, so each must be set separately.
     */
    private String images;
    private List<String> show_images;

    public String getReceive_num() {
        return receive_num;
    }

    public void setReceive_num(String receive_num) {
        this.receive_num = receive_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo_show() {
        return logo_show;
    }

    public void setLogo_show(String logo_show) {
        this.logo_show = logo_show;
    }

    public String getValidity_time() {
        return validity_time;
    }

    public void setValidity_time(String validity_time) {
        this.validity_time = validity_time;
    }

    /**
     * Conversion happens on read rather than at set time, so setAge only stores text and the
     * parsing outcome is decided by ConverterUtil.getInteger when this is called.
     */
    public int getAge() {
        return ConverterUtil.getInteger(age);
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getParticipants_nums() {
        return participants_nums;
    }

    public void setParticipants_nums(String participants_nums) {
        this.participants_nums = participants_nums;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getReward_price() {
        return reward_price;
    }

    public void setReward_price(String reward_price) {
        this.reward_price = reward_price;
    }

    /**
     * is_push is stored as text and read as an int flag; the sample gives 0.
     */
    public int getIs_push() {
        return ConverterUtil.getInteger(is_push);
    }

    public void setIs_push(String is_push) {
        this.is_push = is_push;
    }

    /**
     * Converted on read like the other numeric getters; the stored text "5000" from the sample is
     * turned into an int here.
     */
    public int getPush_distance() {
        return ConverterUtil.getInteger(push_distance);
    }

    public void setPush_distance(String push_distance) {
        this.push_distance = push_distance;
    }

    public int getSex() {
        return ConverterUtil.getInteger(sex);
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getNums() {
        return ConverterUtil.getInteger(nums);
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public int getStock() {
        return ConverterUtil.getInteger(stock);
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * status and pay_status are returned as raw strings, unlike nums and stock above, so callers
     * compare them as text.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getLook_num() {
        return look_num;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(String question_num) {
        this.question_num = question_num;
    }

    public List<String> getShow_images() {
        return show_images;
    }

    public void setShow_images(List<String> show_images) {
        this.show_images = show_images;
    }

    /**
     * Serializes question_list with the instance from GsonUtils.getInstant() on every call;
     * nothing is cached, so repeated calls repeat the work.
     */
    public String getQuestionListJson() {
        return GsonUtils.getInstant().toJson(question_list);
    }

    public List<ShopQuestListBean> getQuestion_list() {
        return question_list;
    }

    public void setQuestion_list(List<ShopQuestListBean> question_list) {
        this.question_list = question_list;
    }
}
