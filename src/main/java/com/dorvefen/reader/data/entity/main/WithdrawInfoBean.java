/*
 * Lists the user's withdrawal accounts, each with an id, a type code, a holder name, the number
 * and a local choose flag. The type codes match those on AddWithdrawBean, so an account's type
 * compares directly with a finished withdrawal's type.
 */
package com.dorvefen.reader.data.entity.main;

import java.util.List;

/**
 * The user's withdrawal accounts (user/user_card/index).
 */
public class WithdrawInfoBean {
    private List<WithDraBean> list;

    public List<WithDraBean> getList() {
        return list;
    }

    public void setList(List<WithDraBean> list) {
        this.list = list;
    }

    /**
     * One account.
     */
    public static class WithDraBean {
        private String id;
        /** "1" WeChat, "2" Alipay, "3" bank card. */
        private String type;
        /** Name shown after the account number. */
        private String name;
        /** Account or card number. */
        private String card;
        /** Local selection state, not sent by the server. */
        private boolean choose;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The full number as received; no masking is done here.
         */
        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public boolean isChoose() {
            return choose;
        }

        /**
         * New rows start false; nothing here limits the choice to one account.
         */
        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
