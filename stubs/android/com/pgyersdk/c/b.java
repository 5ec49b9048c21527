/*
 * Stand-in for the Pgyer SDK's string table (com.pgyersdk.c.b): the SDK looks its UI texts up by
 * number. This stand-in holds no texts; every lookup gives an empty string.
 */
package com.pgyersdk.c;

public class b {

    public static String a(int id) {
        return "";
    }
}
