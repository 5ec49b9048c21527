/*
 * Holds a task and its questions as two independent fields, each with a plain getter and setter
 * and each null until set. The nested types are static, so they can be created and filled without
 * an outer instance. Callers reading questions must handle a null or empty list, and the same for
 * each question's answer list, because nothing here fills defaults.
 */
package com.dorvefen.reader.data.entity.answer;

import com.dorvefen.reader.data.entity.answer.bean.AnswerBean;

import java.util.List;

/**
 * A red packet task with its questions, as shown on the answer page.
 */
public class AnswerQuestionBean {

    /**
     * The getter returns this same list, not a copy, and its order is the order in which it was
     * set.
     */
    private List<QuestionListBean> question_list;
    private TaskInfoBean task_info;

    public List<QuestionListBean> getQuestion_list() {
        return question_list;
    }

    public void setQuestion_list(List<QuestionListBean> question_list) {
        this.question_list = question_list;
    }

    public TaskInfoBean getTask_info() {
        return task_info;
    }

    public void setTask_info(TaskInfoBean task_info) {
        this.task_info = task_info;
    }

    /**
     * One question; right_key is the id of the correct entry in answer.
     */
    public static class QuestionListBean {

        private String analysis;
        private List<AnswerBean> answer;
        private String id;
        /**
         * id and right_key are both strings, so match right_key against the id it refers to with
         * equals; == compares references and can fail for equal text.
         */
        private String right_key;
        private String title;

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public void setAnswer(List<AnswerBean> answer) {
            this.answer = answer;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRight_key() {
            return right_key;
        }

        public void setRight_key(String right_key) {
            this.right_key = right_key;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The task itself; is_get is 1 when the user already took part.
     */
    public static class TaskInfoBean {

        private String coupon_price;
        private String id;
        private List<String> images;
        /**
         * An int, so it is 0 when never set; under the 1-means-taken-part rule, an unset value
         * reads as not yet taken part.
         */
        private int is_get;
        /**
         * Prices are text: new BigDecimal("1.50") keeps the exact value, while Double.parseDouble
         * may not for decimals.
         */
        private String reward_price;
        private String shop_name;

        public String getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public int getIs_get() {
            return is_get;
        }

        public void setIs_get(int is_get) {
            this.is_get = is_get;
        }

        public String getReward_price() {
            return reward_price;
        }

        public void setReward_price(String reward_price) {
            this.reward_price = reward_price;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }
    }
}
