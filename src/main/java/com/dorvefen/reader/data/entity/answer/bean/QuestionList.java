package com.dorvefen.reader.data.entity.answer.bean;

import java.util.List;

/**
 * Right_key matches the id of one entry in answer, as in the sample where right_key 0 is the id of
 * option "A".
 */
public class QuestionList {

    /**
     * title : 关于飞机的问题第一题
     * answer : [{"id":"0","name":"A"},{"id":"1","name":"C"}]
     * right_key : 0
     * analysis : 解析
     */

    public String title;
    public String right_key;
    public String analysis;
    public List<answer> answer;

    public static class answer {
        /**
         * id : 0
         * name : A
         */

        public String id;
        public String name;

    }
}
