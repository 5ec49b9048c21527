/*
 * Carries one public int code, set at construction and writable later.
 */
package com.dorvefen.reader.event;

/**
 * Tells the collection (follow) list to reload; type 1 is a reload.
 */
public class FollowEvent {
    public int type;

    public FollowEvent(int type) {
        this.type = type;
    }
}
