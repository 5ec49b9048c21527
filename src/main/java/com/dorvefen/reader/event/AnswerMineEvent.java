/*
 * Holds a single public, mutable int code set by the constructor.
 */
package com.dorvefen.reader.event;

/**
 * Tells the answer module's screens to reload; receivers switch on type.
 */
public class AnswerMineEvent {
    public int type;

    public AnswerMineEvent(int type) {
        this.type = type;
    }
}
