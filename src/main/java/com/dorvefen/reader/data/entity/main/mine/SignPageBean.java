/*
 * Holds the sign-in page: the points balance, whether today is signed, two day counts and a
 * seven-day strip of points. The strip is a nested object with one field per day, mapped with
 * Gson's SerializedName from the keys "1" to "7" rather than an array, so code walks the days
 * through seven separate getters.
 */
package com.dorvefen.reader.data.entity.main.mine;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-in page: points balance, today's state, the day counts and the seven-day strip.
 */
public class SignPageBean {

    private String acct_score;
    /**
     * 1 when the user has already signed in today.
     */
    private int today_is_sign;
    /**
     * sign_total_num and total_sign_num are two separate text counts with near-identical names;
     * read the one the screen needs and take care not to swap them.
     */
    private String sign_total_num;
    private String total_sign_num;
    private SignListBean sign_list;

    public String getAcct_score() {
        return acct_score;
    }

    public void setAcct_score(String acct_score) {
        this.acct_score = acct_score;
    }

    /**
     * Being an int, this defaults to 0, so when the value is absent the page reads as not signed
     * today; test with == 1 rather than != 0.
     */
    public int getToday_is_sign() {
        return today_is_sign;
    }

    public void setToday_is_sign(int today_is_sign) {
        this.today_is_sign = today_is_sign;
    }

    public String getSign_total_num() {
        return sign_total_num;
    }

    public void setSign_total_num(String sign_total_num) {
        this.sign_total_num = sign_total_num;
    }

    public String getTotal_sign_num() {
        return total_sign_num;
    }

    public void setTotal_sign_num(String total_sign_num) {
        this.total_sign_num = total_sign_num;
    }

    public SignListBean getSign_list() {
        return sign_list;
    }

    public void setSign_list(SignListBean sign_list) {
        this.sign_list = sign_list;
    }

    /**
     * Points for days 1 to 7, under the keys "1" to "7".
     */
    public static class SignListBean {

        /**
         * A Java name cannot start with a digit, so each key is tied to a field such as _$1
         * through SerializedName; renaming a field keeps the mapping, but changing an annotation
         * value breaks it.
         */
        @SerializedName("1")
        private String _$1;
        @SerializedName("2")
        private String _$2;
        @SerializedName("3")
        private String _$3;
        @SerializedName("4")
        private String _$4;
        @SerializedName("5")
        private String _$5;
        @SerializedName("6")
        private String _$6;
        @SerializedName("7")
        private String _$7;

        /**
         * There is no getter by index; to show day n the caller picks its getter by hand, for
         * example day 3 reads get_$3().
         */
        public String get_$1() {
            return _$1;
        }

        public void set_$1(String _$1) {
            this._$1 = _$1;
        }

        public String get_$2() {
            return _$2;
        }

        public void set_$2(String _$2) {
            this._$2 = _$2;
        }

        public String get_$3() {
            return _$3;
        }

        public void set_$3(String _$3) {
            this._$3 = _$3;
        }

        public String get_$4() {
            return _$4;
        }

        public void set_$4(String _$4) {
            this._$4 = _$4;
        }

        public String get_$5() {
            return _$5;
        }

        public void set_$5(String _$5) {
            this._$5 = _$5;
        }

        public String get_$6() {
            return _$6;
        }

        public void set_$6(String _$6) {
            this._$6 = _$6;
        }

        public String get_$7() {
            return _$7;
        }

        public void set_$7(String _$7) {
            this._$7 = _$7;
        }
    }
}
