/*
 * Holds the custom push-message permission name as a compile-time string constant.
 */
package com.dorvefen.reader;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.example.waimai.permission.JPUSH_MESSAGE";
  }
}
