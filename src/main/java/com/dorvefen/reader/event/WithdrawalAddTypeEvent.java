/*
 * Holds a single public int type set in the constructor; nothing else travels with the event.
 */
package com.dorvefen.reader.event;

/**
 * Sent when a withdrawal account was added, so the withdrawal screens reload their accounts.
 */
public class WithdrawalAddTypeEvent {
    public int type;

    public WithdrawalAddTypeEvent(int type) {
        this.type = type;
    }
}
