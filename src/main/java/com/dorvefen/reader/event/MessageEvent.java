/*
 * An immutable pair set in the constructor: the JSON text, unparsed, and an int type that the
 * receiver checks before reading it.
 */
package com.dorvefen.reader.event;

/**
 * Carries a JSON message between the question screens; type tells the receiver what the JSON
 * holds.
 */
public class MessageEvent {
    private String message;
    private int type;

    public MessageEvent(String message, int type) {
        this.message = message;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }
}
