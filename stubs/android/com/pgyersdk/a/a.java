/*
 * Stand-in for the Pgyer SDK's request parameters (com.pgyersdk.a.a): the base form fields of a
 * feedback upload. No app key or device fields are kept here, so the map starts empty; callers
 * add their own fields to it.
 */
package com.pgyersdk.a;

import java.util.HashMap;
import java.util.Map;

public class a {

    /**
     * @return a new, modifiable map
     */
    public static Map<String, String> a() {
        return new HashMap<>();
    }
}
