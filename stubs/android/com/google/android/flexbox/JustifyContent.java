/*
 * Stand-in for flexbox's JustifyContent: main-axis alignment of a line; FLEX_START packs items at the start.
 */
package com.google.android.flexbox;

public final class JustifyContent {

    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
