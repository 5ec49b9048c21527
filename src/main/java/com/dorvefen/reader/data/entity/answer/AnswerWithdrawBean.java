/*
 * Carries four text fields of a withdrawal result through plain accessors, with no parsing done
 * here.
 */
package com.dorvefen.reader.data.entity.answer;

/**
 * Result of a withdrawal request. type is "1" WeChat, "2" Alipay or "3" bank card; tip names the
 * account; createtime is unix seconds as text.
 */
public class AnswerWithdrawBean {

    private String createtime;
    private String price;
    private String tip;
    /**
     * Compare type with equals, as in "2".equals(type), or with a switch on the string; a switch
     * throws NullPointerException when type is null.
     */
    private String type;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
