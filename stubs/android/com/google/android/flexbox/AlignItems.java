/*
 * Stand-in for flexbox's AlignItems: cross-axis alignment of items in a line; STRETCH makes each wrap_content item as tall as its line.
 */
package com.google.android.flexbox;

public final class AlignItems {

    public static final int STRETCH = 4;

    private AlignItems() {
    }
}
