/*
 * Wraps a public list of SelfQuestion entries and holds no other state.
 */
package com.dorvefen.reader.data.entity.answer.bean;

import java.util.List;

public class ObjIntent {
    public List<SelfQuestion> list;
}
