/*
 * Stand-in for the Pgyer SDK's string helper (com.pgyersdk.f.k).
 */
package com.pgyersdk.f;

public class k {

    /**
     * @return true if the text is null or empty
     */
    public static boolean a(String text) {
        return text == null || text.length() == 0;
    }
}
