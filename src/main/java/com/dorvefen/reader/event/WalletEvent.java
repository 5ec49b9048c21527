/*
 * Holds one public int type, set by the constructor and changeable afterwards.
 */
package com.dorvefen.reader.event;

/**
 * Tells the wallet screens to reload the balance; type 1 is a reload after a payment or withdrawal.
 */
public class WalletEvent {
    public int type;

    public WalletEvent(int type) {
        this.type = type;
    }
}
