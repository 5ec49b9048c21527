/*
 * Holds a finished withdrawal as four text fields, filled from the response and later rebuilt from
 * the JSON handed between screens, so renaming a field changes both mappings at once. The amount
 * and the timestamp stay Strings and must be parsed by whoever shows them.
 */
package com.dorvefen.reader.data.entity.main;

/**
 * The withdrawal made by user/withdraw/withdraw_do; WithdrawalActivity passes it on to
 * WithdrawalSuccessActivity as JSON under "withdrawBean".
 */
public class AddWithdrawBean {
    /** Amount withdrawn, as text. */
    private String price;
    /** The account shown in brackets after the method. */
    private String account;
    /** "1" WeChat, "2" Alipay, "3" bank card. */
    private String withdraw_type;
    /** Server timestamp, as text. */
    private String createtime;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Returns the code exactly as received; nothing here checks that it is one of the three known
     * values.
     */
    public String getWithdraw_type() {
        return withdraw_type;
    }

    public void setWithdraw_type(String withdraw_type) {
        this.withdraw_type = withdraw_type;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
