/*
 * Wraps a private rows list of AnswerHistory with no accessor here.
 */
package com.dorvefen.reader.data.entity.answer;

import com.dorvefen.reader.data.entity.answer.bean.AnswerHistory;

import java.util.List;

public class ShopRedPacketListBean{

    private List<AnswerHistory> rows;
}
