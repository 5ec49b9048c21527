/*
 * Holds a single sign rule string, which is null until its setter is called.
 */
package com.dorvefen.reader.data.entity.main.mine;

public class SignRuleBean {

    private String sign_rule;

    public String getSign_rule() {
        return sign_rule;
    }

    public void setSign_rule(String sign_rule) {
        this.sign_rule = sign_rule;
    }
}
