/*
 * Holds the answered questions of one task as a list, plus a separate reward object. The item and
 * its nested question both have a field named answer, with different meanings: on the item it is
 * the pick, on the question it is the options. All fields are null until set.
 */
package com.dorvefen.reader.data.entity.answer;

import java.util.List;

/**
 * The answers the user gave for one task, with the task's shop rewards.
 */
public class MineAnsListDetailBean {

    private List<ListBean> list;
    private ShopInfoBean shop_info;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopInfoBean shop_info) {
        this.shop_info = shop_info;
    }

    /**
     * One answered question; answer is the chosen option and is_right is "1" when correct.
     */
    public static class ListBean {

        private String answer;
        /**
         * Text, not a boolean: test it with "1".equals(is_right), which is false for null or any
         * other value.
         */
        private String is_right;
        /**
         * A nested object that is null until set, so check it before reading the title.
         */
        private QuestionInfoBean question_info;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getIs_right() {
            return is_right;
        }

        public void setIs_right(String is_right) {
            this.is_right = is_right;
        }

        public QuestionInfoBean getQuestion_info() {
            return question_info;
        }

        public void setQuestion_info(QuestionInfoBean question_info) {
            this.question_info = question_info;
        }

        /**
         * The question; answer is the JSON array of its options.
         */
        public static class QuestionInfoBean {

            /**
             * The options come as one JSON string that must be parsed before use, and a null or
             * malformed value fails that parse.
             */
            private String answer;
            private String title;

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Rewards of the task.
     */
    public static class ShopInfoBean {

        /**
         * Both rewards are text amounts, with no conversion done here.
         */
        private String reduce_price;
        private String reward_price;

        public String getReduce_price() {
            return reduce_price;
        }

        public void setReduce_price(String reduce_price) {
            this.reduce_price = reduce_price;
        }

        public String getReward_price() {
            return reward_price;
        }

        public void setReward_price(String reward_price) {
            this.reward_price = reward_price;
        }
    }
}
