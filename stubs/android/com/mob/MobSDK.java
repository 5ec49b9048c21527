/*
 * Stand-in for the Mob SDK's MobSDK: no Mob service here; init does nothing and never throws.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }
}
