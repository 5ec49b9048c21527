/*
 * Stand-in for the Pgyer SDK's context holder (com.pgyersdk.c.a): keeps the application context
 * the SDK was last given.
 */
package com.pgyersdk.c;

import android.content.Context;

public class a {

    private static Context sContext;

    public static void a(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
