/*
 * Stand-in for flexbox's FlexWrap: how items wrap into lines; WRAP starts a new line when a row is full.
 */
package com.google.android.flexbox;

public final class FlexWrap {

    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
