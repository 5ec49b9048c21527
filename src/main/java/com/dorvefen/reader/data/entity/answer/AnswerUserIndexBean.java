/*
 * Holds one user's profile and account summary as mutable fields whose snake_case names match the
 * keys in the sample below. Most getters hand back the stored value unchanged. sex, age and type
 * are stored as strings but read out as ints through ConverterUtil.getInteger, and their setters
 * take strings, so the stored text and the returned number differ in form. getReason is the one
 * getter that replaces an empty value with "".
 */
package com.dorvefen.reader.data.entity.answer;

import android.text.TextUtils;

import com.galsatra.baselibs.utils.ConverterUtil;

public class AnswerUserIndexBean {

    /**
     * username : ????????
     * nickname : ????????
     * sex : 1
     * age : 1
     * birthday : 0
     * acct_balance : 0.00
     * acct_income : 0.00
     * bond_status : 0
     * status : 1
     * message_num : 0
     * coupon_num : 0
     */

    private String username;
    private String portrait;
    private String nickname;
    private String sex;
    private String age;
    private String birthday;
    private String acct_balance;
    private String acct_income;
    private int bond_status;
    private String type;
    private int status;
    private String message_num;
    private String reason;
    private int shop_type;
    private String plat_service_tel;
    private String paypsw;

    public String getPaypsw() {
        return paypsw;
    }

    public void setPaypsw(String paypsw) {
        this.paypsw = paypsw;
    }

    public String getPlat_service_tel() {
        return plat_service_tel;
    }

    public void setPlat_service_tel(String plat_service_tel) {
        this.plat_service_tel = plat_service_tel;
    }

    public int getShop_type() {
        return shop_type;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

    /**
     * TextUtils.isEmpty is true for both null and zero-length text, so a null reason is replaced
     * by "" in the field itself and this never returns null; the getter therefore writes state the
     * first time it is read.
     */
    public String getReason() {
        if(TextUtils.isEmpty(reason))
            reason = "";
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * type is kept as raw text and converted on each call; how null or non-numeric text maps to an
     * int is decided by ConverterUtil.
     */
    public int getType() {
        return ConverterUtil.getInteger(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared among the methods rather than with the other fields; it is an ordinary String field
     * like message_num.
     */
    private String coupon_num;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Same string-to-int conversion as getType, done at read time rather than when setSex stores
     * the text.
     */
    public int getSex() {
        return ConverterUtil.getInteger(sex);
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return ConverterUtil.getInteger(age);
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAcct_balance() {
        return acct_balance;
    }

    public void setAcct_balance(String acct_balance) {
        this.acct_balance = acct_balance;
    }

    public String getAcct_income() {
        return acct_income;
    }

    public void setAcct_income(String acct_income) {
        this.acct_income = acct_income;
    }

    public int getBond_status() {
        return bond_status;
    }

    public void setBond_status(int bond_status) {
        this.bond_status = bond_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage_num() {
        return message_num;
    }

    public void setMessage_num(String message_num) {
        this.message_num = message_num;
    }

    public String getCoupon_num() {
        return coupon_num;
    }

    public void setCoupon_num(String coupon_num) {
        this.coupon_num = coupon_num;
    }
}
